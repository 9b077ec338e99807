/*
 * Holds bitmaps only through weak references, so the garbage collector can reclaim any of them at
 * any time. Each key maps to a list of entries sorted by size, largest first. put2 inserts or
 * replaces an entry in that order, and get returns the first entry whose bitmap is still alive.
 * Both methods share one call counter and purge cleared entries when it passes ten, and trimMemory
 * purges on low-memory levels. The three overrides are synchronized on the instance.
 */
package bitmap.cache

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import coil.memory.MemoryCache
import java.lang.ref.WeakReference

class WeakBitmapCache : BitmapCache {

    private val entriesByKey = mutableMapOf<MemoryCache.Key, MutableList<CacheEntry>>()
    private var operationCount = 0

    @Synchronized
    override fun put2(
        key: MemoryCache.Key,
        bitmap: Bitmap,
        extras: Map<String, Any>,
        size: Int,
    ) {
        val list = entriesByKey.getOrPut(key) { mutableListOf() }
        val identityHash = System.identityHashCode(bitmap)

        val entry = CacheEntry(
            identityHash = identityHash,
            bitmapRef = WeakReference(bitmap),
            extras = extras,
            size = size,
        )

        // Entries are kept ordered by size, largest first.
        var inserted = false
        for (i in list.indices) {
            // Larger entries are skipped, so the new entry lands before the first entry of equal
            // or smaller size; e.g. sizes [300, 100] with a new size of 200 give [300, 200, 100].
            if (size < list[i].size) continue
            inserted = true

            val existing = list[i]
            // When the same bitmap object already sits at the insertion point, it is replaced
            // rather than duplicated; the identity hash is compared before the weak reference is
            // dereferenced.
            if (existing.identityHash == identityHash && existing.bitmapRef.get() === bitmap) {
                list[i] = entry
            } else {
                list.add(i, entry)
            }
            break
        }

        if (!inserted) {
            list.add(entry)
        }

        // The check sees the value before the increment, so a purge runs on the eleventh counted
        // call after a reset; get shares this counter, and removeCollectedEntries sets it back to
        // zero.
        if (operationCount++ >= 10) {
            removeCollectedEntries()
        }
    }

    @Synchronized
    override fun get(key: MemoryCache.Key): MemoryCache.Value? {
        // Entries are scanned largest first, so the biggest bitmap still reachable wins; cleared
        // references are skipped, and null is returned for an unknown key or when every entry is
        // cleared.
        val result = (entriesByKey[key] ?: return null).firstNotNullOfOrNull {
            it.bitmapRef.get()?.let { bitmap -> MemoryCache.Value(bitmap, it.extras) }
        }

        if (operationCount++ >= 10) {
            removeCollectedEntries()
        }

        return result
    }

    @Synchronized
    override fun trimMemory(level: Int) {
        // Purges at TRIM_MEMORY_RUNNING_LOW and higher levels, except TRIM_MEMORY_UI_HIDDEN.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW &&
            level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
        ) {
            removeCollectedEntries()
        }
    }

    fun removeCollectedEntries() {
        operationCount = 0

        val iterator = entriesByKey.values.iterator()
        while (iterator.hasNext()) {
            val currentGroup = iterator.next()
            when (currentGroup.size) {
                0 -> iterator.remove()
                1 -> {
                    if (currentGroup.first().bitmapRef.get() == null) {
                        iterator.remove()
                    }
                }
                else -> {
                    var removedCount = 0
                    for (i in currentGroup.indices) {
                        // removeAt shifts later elements left, so the index drops by the number
                        // already removed; for three entries with the first two cleared, i = 0, 1,
                        // 2 reads positions 0, 0, 0.
                        val index = i - removedCount
                        if (currentGroup[index].bitmapRef.get() == null) {
                            currentGroup.removeAt(index)
                            removedCount++
                        }
                    }

                    // Groups emptied by the purge are dropped, so the map keeps no empty lists.
                    if (currentGroup.isEmpty()) {
                        iterator.remove()
                    }
                }
            }
        }
    }

    /**
     * One weakly held bitmap with its extras and the caller-given size that sets its place in the
     * list.
     */
    class CacheEntry(
        val identityHash: Int,
        val bitmapRef: WeakReference<Bitmap>,
        val extras: Map<String, Any>,
        val size: Int,
    )
}
