/*
 * Interface for turning data and its view target into a string cache key.
 */
package app.cachekey

import app.viewtarget.ViewTarget

interface CacheKeyer<T : Any> {
    fun key(data: T, target: ViewTarget): String
}
