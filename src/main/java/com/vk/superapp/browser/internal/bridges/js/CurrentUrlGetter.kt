package com.vk.superapp.browser.internal.bridges.js

internal class CurrentUrlGetter(private val bridge: JsVkBrowserCoreBridge) : () -> String? {
  /**
   * Null when the web view is absent.
   */
  override fun invoke(): String? {
    return bridge.webView?.url
  }
}
