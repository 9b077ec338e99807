/*
 * Wraps the delegate as a function that passes each AuthAccount straight to handleAuthAccount.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.bridges.AuthAccount

internal class ExchangeResultRef(private val delegate: JsAuthByExchangeDelegate) :
  (AuthAccount) -> Unit {
  override fun invoke(it: AuthAccount) {
    delegate.handleAuthAccount(it)
  }
}
