/*
 * Wraps the delegate as a function that passes each exchange observable straight to
 * handleExchangeObservable.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import io.reactivex.rxjava3.core.Observable

internal class ExchangeObservableRef(private val delegate: JsAuthByExchangeDelegate) :
  (Observable<out Any>) -> Unit {
  override fun invoke(it: Observable<out Any>) {
    delegate.handleExchangeObservable(it)
  }
}
