/*
 * Returns a map entry's key; PermissionGrantAction uses it to get web resource names.
 */
package com.vk.superapp.browser.internal.utils.webview

internal object MapKeySelector : (Map.Entry<String, String>) -> String {

    override fun invoke(p1: Map.Entry<String, String>) = p1.key
}
