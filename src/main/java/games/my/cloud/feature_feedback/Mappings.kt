/*
 * Turns a repository feedback tag into a selectable view item, and formats a count of seconds as a
 * short string with Russian unit labels.
 */
package games.my.cloud.feature_feedback

import app.feedback.RepoFeedbackTag
import games.my.cloud.feature_feedback.adapters.FeedbackTagViewItem

fun RepoFeedbackTag.toTagViewItem(isSelected: Boolean): FeedbackTagViewItem {
    return FeedbackTagViewItem(
        id = this.id,
        text = this.name,
        isSelected = isSelected
    )
}

/**
 * Example: 3725 gives "1 ч 2 мин", because the 5 seconds are dropped once hours are nonzero; 59
 * gives "59 сек".
 */
fun Long.toHumanTimeFormat(): String {
    return StringBuilder().apply {
        // Zero is handled first, since every later part would be skipped and the result would be
        // empty.
        if (this@toHumanTimeFormat == 0L) {
            append("0 сек")
            return@apply
        }
        val h = this@toHumanTimeFormat / 60 / 60
        if (h > 0) {
            append(h)
            append(" ч")
        }
        val m = (this@toHumanTimeFormat % 3600) / 60
        if (m > 0) {
            // A space goes in only between parts, so the string never starts with one.
            if (length > 0) append(" ")
            append(m)
            append(" мин")
        }
        // Seconds are only shown for durations under an hour
        val s = this@toHumanTimeFormat % 60
        if (s > 0 && h == 0L) {
            if (length > 0) append(" ")
            append(s)
            append(" сек")
        }
    }.toString()
}
