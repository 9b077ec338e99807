package com.vk.core.util

import java.util.Locale

/** The device's language as the kit's pages take it in their `lang` parameter. */
object LangUtils {
    fun getLangCode(): String = Locale.getDefault().language
}
