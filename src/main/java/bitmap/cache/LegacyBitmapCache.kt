/*
 * Declares a bitmap cache contract like BitmapCache, except that put takes no size argument.
 */
package bitmap.cache

import android.graphics.Bitmap
import coil.memory.MemoryCache

interface LegacyBitmapCache {

    fun get(key: MemoryCache.Key): MemoryCache.Value?

    fun put(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>)

    fun trimMemory(level: Int)
}
