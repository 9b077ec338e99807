package app.util2

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.TextView

/**
 * Text view and span helpers and a class lookup. (Its other roles were library code: OkHttp's
 * system DNS, Gson's map constructor, Play services' measurement flags and billing, protobuf's byte
 * escaping, the immutable collections' trie arrays, Compose's preview parameters, kotlin-reflect's
 * argument check, Kotlin's listOf, compareValues and list builder, and lifecycle's coroutine
 * scope; those libraries hold them. A hash combine over app.hashing.IntHashing and a TextView
 * wrapper app.widget.IframeSettings name types that exist nowhere, and nothing calls them.)
 */
class CoreUtils(private val kind: Int) {

    companion object {

        @JvmStatic
        fun loadClassOrNull(loader: ClassLoader, fqName: String): Class<*>? {
            return try {
                // false keeps the class's static initializer from running; only a missing class
                // maps to null, and other errors propagate.
                Class.forName(fqName, false, loader)
            } catch (e: ClassNotFoundException) {
                null
            }
        }

        /**
         * Sets [what] over the range, first removing spans of the same class with the same range and flags.
         */
        @JvmStatic
        fun SpannableStringBuilder.setUniqueSpan(
            what: Any,
            start: Int,
            end: Int
        ) {
            // getSpans also returns merely overlapping spans; only those with the exact range and
            // flags are removed, so repeated calls do not stack duplicates.
            for (span in this.getSpans(start, end, what.javaClass)) {
                if (this.getSpanStart(span) == start &&
                    this.getSpanEnd(span) == end &&
                    this.getSpanFlags(span) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                ) {
                    this.removeSpan(span)
                }
            }
            this.setSpan(
                what,
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        @JvmStatic
        infix fun TextView.setTextOrHide(value: CharSequence?) {
            // Null or empty hides with GONE and leaves the previous text in place.
            if (value.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = value
            }
        }
    }
}
