/*
 * Remembers the last horizontal caret position measured from a layout, keyed by offset, primary or
 * secondary direction, and line-boundary status.
 */
package app.text

class CaretOffsetCache(val layout: LayoutHolder) {

    // The key packs the offset with two flags: primary or secondary horizontal, and whether
    // the offset sits on a line boundary.
    var cachedKey = -1
    var cachedOffset = 0f

    fun measureOffset(
        offset: Int,
        upstream: Boolean,
        primary: Boolean,
        useCache: Boolean,
    ): Float {
        // Despite its name this is a flag: true only when upstream holds and the offset equals its
        // line's start or end.
        val lineNumber = if (upstream) {
            val lineNumber = layout.layout.lineForOffset(offset, upstream)
            val lineStart = layout.layout.getLineStart(lineNumber)
            val lineEnd = layout.getLineEnd(lineNumber)
            offset == lineStart || offset == lineEnd
        } else {
            false
        }

        // For example, offset 7, primary, not on a boundary gives 7 * 4 + 1 = 29.
        val key = offset * 4 + if (primary) {
            if (lineNumber) {
                0
            } else {
                1
            }
        } else {
            if (lineNumber) {
                2
            } else {
                3
            }
        }
        // The lookup happens even when useCache is false; that flag only decides whether a new
        // result is stored.
        if (cachedKey == key) {
            return cachedOffset
        }

        val offsets = if (primary) {
            layout.getPrimaryHorizontal(offset, upstream)
        } else {
            layout.getSecondaryHorizontal(offset, upstream)
        }

        if (useCache) {
            cachedKey = key
            cachedOffset = offsets
        }

        return offsets
    }
}
