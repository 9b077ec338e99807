/*
 * String helpers that treat null and empty alike, and a locale-aware capitalizer.
 */
package com.vk.core.extensions

import java.util.Locale

val String?.nullIfEmpty: String?
    get() {
        if (this == null) {
            return null
        }
        return if (this.isEmpty()) null else this
    }

val String?.capitalize: String?
    get() {
        if (this != null && hasText) {
            // The default locale is used, so the first letter's uppercase form can differ by
            // device locale.
            return substring(0, 1).uppercase(Locale.getDefault()) + substring(1)
        }
        return this
    }

val CharSequence?.hasText: Boolean
    get() = !this.isNullOrEmpty()

private val entityPattern by lazy(HtmlEntityPattern)

@JvmField
val defaultIndex = 0
