/*
 * Events a buy-on-web screen can emit: a link to open with its plan id, success, dismissal, or a
 * wrapped error.
 */
package games.my.cloud.feature_tariff.buy_on_web

import games.my.cloud.base.ScreenEvent

sealed class BuyOnWebEvent : ScreenEvent {
  data class OpenLink(val url: String, val planId: String) : BuyOnWebEvent()
  object Success : BuyOnWebEvent()
  object Dismissed : BuyOnWebEvent()
  data class Error(val throwable: Throwable) : BuyOnWebEvent()
}
