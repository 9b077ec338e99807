/*
 * Builds a Spannable from a message string, coloring marked segments with a resource color.
 */
package games.my.cloud.feature_plan_cancel

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Removes each "[[" ... "]]" tag pair and colors the text that was between the tags. */
fun String.toSpannableMessage(resources: Resources): Spannable {
    val spannable = SpannableStringBuilder(this)
    while (spannable.contains("[[") && spannable.contains("]]")) {
        val startTagPosition = spannable.indexOf("[[")
        spannable.delete(startTagPosition, startTagPosition + 2)
        // The end index is found after the opening tag is removed, so it is already the exclusive
        // span end: "a[[bc]]d" becomes "abc]]d", "]]" sits at 3, and the span 1..3 covers "bc".
        val endTagPosition = spannable.indexOf("]]")
        spannable.delete(endTagPosition, endTagPosition + 2)
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.red_rum, null)),
            startTagPosition,
            endTagPosition,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannable
}
