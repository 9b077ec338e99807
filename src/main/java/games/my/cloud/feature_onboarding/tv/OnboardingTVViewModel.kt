/*
 * Marks first-open onboarding as shown, then posts Next as a one-time event, while errorHandler
 * posts any Throwable it receives as an Error event.
 */
package games.my.cloud.feature_onboarding.tv

import games.my.cloud.base.BaseViewModel
import games.my.cloud.repositories.di.FirstOpenOnboardingRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import onboarding.OnboardingRepository

class OnboardingTVViewModel(
    @FirstOpenOnboardingRepo private val onboardingRepository: OnboardingRepository,
) : BaseViewModel<OnboardingTVEvent>() {
    override val errorHandler: (Throwable) -> Unit =
        { _oneTimeEvents.postValue(OnboardingTVEvent.Error(it)) }

    /**
     * Starts true, and only setLoading changes it, emitting the new value inside launchCatching.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading

    fun onNextPressed() {
        launchCatching {
            // Next is posted only after this returns normally, so a throw here skips it.
            onboardingRepository.setOnboardingShown()
            _oneTimeEvents.postValue(OnboardingTVEvent.Next)
        }
    }

    fun setLoading(v: Boolean) {
        launchCatching {
            _isLoading.emit(v)
        }
    }
}
