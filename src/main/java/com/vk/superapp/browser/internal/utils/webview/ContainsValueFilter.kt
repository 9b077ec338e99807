/*
 * Keeps map entries whose value is one of the given strings.
 */
package com.vk.superapp.browser.internal.utils.webview

internal class ContainsValueFilter(private val allowedValues: List<String>) : (Map.Entry<String, String>) -> Boolean {

    override fun invoke(p1: Map.Entry<String, String>) = p1.value in allowedValues
}
