/*
 * Matches map entries whose value appears in the given list, and serves as PermissionGrantAction's
 * filter.
 */
package com.vk.superapp.browser.internal.utils.webview

internal class ValueInListFilter(private val allowedValues: List<String>) : (Map.Entry<String, String>) -> Boolean {

    override fun invoke(p1: Map.Entry<String, String>) = p1.value in allowedValues
}
