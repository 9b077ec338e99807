/*
 * Supplies a regex for a trailing hyphen plus digits, e.g. "-12" in "photo-12".
 */
package com.vk.core.extensions

internal object FileNameSuffixRegex : () -> Regex {
    override fun invoke(): Regex {
        return Regex("(-\\d+)$")
    }
}
