/*
 * Keys a file by its path, and with includeModified also by its modification time, so an edited
 * file gets a new key.
 */
package app.cachekey

import app.viewtarget.ViewTarget
import java.io.File

class FileCacheKeyer(val includeModified: Boolean) : CacheKeyer<File> {
    override fun key(data: File, target: ViewTarget): String {
        return if (includeModified) {
            "${data.path}:${data.lastModified()}"
        } else {
            data.path
        }
    }
}
