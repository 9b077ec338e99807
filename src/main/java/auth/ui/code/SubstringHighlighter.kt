/*
 * Looks up the title, subtitle, update header and error views of a code screen, hides the header,
 * and colours a substring with the theme's primary text colour.
 */
package auth.ui.code

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.ui.theme.resolveThemeColor
import games.my.cloud.R

internal class SubstringHighlighter(view: View) {

    val context = view.context
    val titleView: TextView = ViewCompat.requireViewById(view, R.id.title)
    val subtitleView: TextView = ViewCompat.requireViewById(view, R.id.subtitle)
    private val updateHeaderView: TextView = ViewCompat.requireViewById(view, R.id.update_header)
    private val errorView: TextView = ViewCompat.requireViewById(view, R.id.error)

    init {
        updateHeaderView.visibility = View.GONE
    }

    fun highlightSubstring(fullString: String, substring: String): SpannableString {
        val spannable = SpannableString(fullString)
        // Only the first occurrence is coloured; e.g. "ab" in "xabab" gives from 1 and to 3.
        val from = fullString.indexOf(substring)
        val to = from + substring.length
        // A missing substring returns the text unstyled; to is computed before this check but is
        // not used in that case.
        if (from == -1) return spannable
        val colorPrimary = resolveThemeColor(context, R.attr.vk_text_primary)
        spannable.setSpan(ForegroundColorSpan(colorPrimary), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}
