package com.vk.superapp.browser.ui.discount

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A custom URLSpan that doesn't show underline text
 */
class NoUnderlineUrlSpan(url: String) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // This must come after super, which turns underlining on; otherwise the underline would
        // come back.
        ds.isUnderlineText = false
    }
}
