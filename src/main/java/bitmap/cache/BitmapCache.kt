/*
 * Declares a keyed bitmap cache contract: store a bitmap with extras and a size, look it up, and
 * trim it by memory level.
 */
package bitmap.cache

import android.graphics.Bitmap
import coil.memory.MemoryCache

interface BitmapCache {
    fun put2(
        key: MemoryCache.Key,
        bitmap: Bitmap,
        extras: Map<String, Any>,
        size: Int,
    )

    fun get(key: MemoryCache.Key): MemoryCache.Value?

    fun trimMemory(level: Int)
}
