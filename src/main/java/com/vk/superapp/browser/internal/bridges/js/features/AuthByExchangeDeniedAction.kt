package com.vk.superapp.browser.internal.bridges.js.features

import bridges.SuperappBridges
import com.vk.superapp.bridges.AccountBridge
import com.vk.superapp.browser.internal.bridges.BridgeErrorReporters
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

internal class AuthByExchangeDeniedAction(
  private val delegate: JsAuthByExchangeDelegate
) : () -> Unit {
  override fun invoke() {
    SuperappBridges.getAuthBridge()
    // The session handed to the next token request is taken back before USER_DENIED is reported
    // for the exchange-token method.
    AccountBridge.setAccessToken(null)
    BridgeErrorReporters.BridgeErrorReporter.report(
      delegate.bridge, JsApiMethodType.AUTH_BY_EXCHANGE_TOKEN, VkAppsErrors.Client.USER_DENIED
    )
  }
}
