/*
 * Reports the outcome of a tariff purchase as one-time events and analytics. errorHandler wraps
 * any Throwable it receives in an Error event. A web purchase success is tracked with the user's
 * profile id. A payment success logs the purchase and payment events tagged "androidTV" or
 * "mobile", then posts Success.
 */
package games.my.cloud.feature_tariff.buy

import analytics.AnalyticsLogger
import app.intents.IntentRepository
import games.my.cloud.base.BaseViewModel
import games.my.cloud.tracker.Tracker
import games.my.cloud.userrepository.user.UserRepository
import kotlinx.coroutines.delay

class TariffBuyViewModel(
  private val intentRepository: IntentRepository,
  private val userRepository: UserRepository,
  private val analytics: AnalyticsLogger,
  private val tracker: Tracker,
) : BaseViewModel<TariffBuyEvent>() {

  override val errorHandler: (Throwable) -> Unit = {
    _oneTimeEvents.postValue(TariffBuyEvent.Error(it))
  }

  fun eventOnSuccessBuyTariff() {
    launchCatching {
      val profile = userRepository.getUserProfileInfo()
      tracker.track(Tracker.TrackerEvent.TariffOnWebBuySuccess(profile.id))
    }
  }

  fun onClose() {
    // Report closing only when no other event is pending
    if (_oneTimeEvents.value == null) {
      _oneTimeEvents.value = TariffBuyEvent.Closed
    }
  }

  fun onSuccessPayment(planId: String) {
    launchCatching {
      val platform = if (intentRepository.isAndroidTv()) "androidTV" else "mobile"
      analytics.logEvent(AnalyticsLogger.AnalyticsEvent.PurchaseEvent(planId, platform))
      analytics.logEvent(AnalyticsLogger.AnalyticsEvent.PaymentEvent(planId, platform))

      // Success is set 3000 ms later. A Closed written by onClose within that window is then
      // overwritten by Success.
      delay(3000)
      _oneTimeEvents.value = TariffBuyEvent.Success
    }
  }
}
