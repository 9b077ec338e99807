package com.vk.core.extensions

import java.util.regex.Pattern

internal object HtmlEntityPattern : () -> Pattern {
    override fun invoke(): Pattern {
        // Group 1 is the text between & and ;. For example "&amp;" gives "amp" and "&#39;" gives
        // "#39".
        return Pattern.compile("&(#?[a-zA-Z0-9]+);")
    }
}
