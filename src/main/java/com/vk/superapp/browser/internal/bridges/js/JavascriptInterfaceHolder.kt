/*
 * Pairs a bridge with the JavaScript interface name it is exposed under, by default AndroidBridge,
 * and prints both in toString.
 */
package com.vk.superapp.browser.internal.bridges.js

data class JavascriptInterfaceHolder(
    val interfaceName: String = "AndroidBridge",
    val bridge: JsVkBrowserBridge
) {
    override fun toString(): String = "JavascriptInterface(name=$interfaceName, bridge=$bridge)"
}
