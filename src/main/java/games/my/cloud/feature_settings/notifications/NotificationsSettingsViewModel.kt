/*
 * Holds the newsletter-consent and review-after-session switches as state flows, seeded from the
 * settings store when the view model is created. A consent change is sent to the server first,
 * with the current auth token. The flow and the store are updated only after that call returns, so
 * a request that throws leaves both unchanged. A review change updates only the local flow and
 * store.
 */
package games.my.cloud.feature_settings.notifications

import games.my.cloud.base.BaseViewModel
import games.my.cloud.remotedata.CloudApi
import games.my.cloud.remotedata.dto.SetNewsletterConsentRequest
import games.my.cloud.userrepository.auth.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.settings.AppSettingsStore

class NotificationsSettingsViewModel(
    val notificationsSettingsPreferences: AppSettingsStore,
    val authRepository: AuthRepository,
    val cloudApi: CloudApi,
) : BaseViewModel<NotificationsSettingsEvent>() {

    /**
     * Reports a failure as an Error one-time event for the screen.
     */
    override val errorHandler: (Throwable) -> Unit = { throwable ->
        _oneTimeEvents.postValue(
            NotificationsSettingsEvent.Error(
                throwable = throwable,
            )
        )
    }

    private val _newsletterConsent: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val newsletterConsent = _newsletterConsent.asStateFlow()

    private val _reviewSwitch: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val reviewSwitch = _reviewSwitch.asStateFlow()

    /**
     * The initial true values are replaced at once by the stored settings.
     */
    init {
        _newsletterConsent.update { notificationsSettingsPreferences.isNewsletterConsent }
        _reviewSwitch.update { notificationsSettingsPreferences.isShowReviewAfterSession }
    }

    fun setNewsletterConsent(consent: Boolean) {
        launchCatching {
            val token = authRepository.authToken
            cloudApi.setNewsletterConsent(
                accessToken = token,
                body = SetNewsletterConsentRequest(consent),
            )

            // Reached only if the request above did not throw.
            _newsletterConsent.update { consent }
            notificationsSettingsPreferences.isNewsletterConsent = consent
        }
    }

    fun setReviewEnabled(enabled: Boolean) {
        launchCatching {
            _reviewSwitch.update { enabled }
            notificationsSettingsPreferences.isShowReviewAfterSession = enabled
        }
    }
}
