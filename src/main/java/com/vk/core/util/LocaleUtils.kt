package com.vk.core.util

import java.util.Locale

/** The language of the current locale, which the countries list is read for. */
object LocaleUtils {
    @JvmStatic
    fun getLanguage(): String = Locale.getDefault().language
}
