package com.vk.auth.terms

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.vk.auth.R

/**
 * The legal notes under a sign-in button: "by tapping [buttonText] you accept the terms and the
 * privacy policy", the two links opening through [screen] (openTerms, close).
 */
class TermsControllerNew(
    private val screen: TermsScreen,
    private var textView: TextView?,
    buttonText: String
) {
    init {
        val context = textView!!.context
        val terms = context.getString(R.string.vk_terms_link_signin_choose)
        val privacy = context.getString(R.string.vk_privacy_link_signin_choose)
        val text = context.getString(R.string.vk_legal_notes_signin_choose, buttonText, terms, privacy)
        val spannable = SpannableStringBuilder(text)
        link(spannable, text, terms) { screen.openTerms() }
        link(spannable, text, privacy) { screen.close() }
        textView!!.text = spannable
        textView!!.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun link(spannable: SpannableStringBuilder, text: String, part: String, onClick: () -> Unit) {
        val start = text.lastIndexOf(part)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Lets go of the text view; its links no longer open anything. */
    fun unbind() {
        textView?.movementMethod = null
        textView = null
    }
}
