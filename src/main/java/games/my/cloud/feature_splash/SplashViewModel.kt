/*
 * Runs the splash-screen checks in one coroutine started by launchCatching. Any Throwable reaches
 * errorHandler and becomes a SplashEvent.Error. The run marks SplashEvent.Init as repeatable, then
 * checks geo. If the geo check fails, it sets geoNotPassed and stops there. Otherwise it may send
 * Discount, then always sends Passed or Onboard, and then calls clearRepeatable.
 */
package games.my.cloud.feature_splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import games.my.cloud.base.BaseViewModel
import games.my.cloud.repositories.di.FirstOpenOnboardingRepo
import games.my.cloud.repositories.tariff.TariffRepository
import games.my.cloud.userrepository.auth.AuthRepository
import games.my.cloud.userrepository.user.UserRepository
import onboarding.OnboardingRepository

import java.util.Calendar

class SplashViewModel(
    private val userRepository: UserRepository,
    private val tariffRepository: TariffRepository,
    private val authRepository: AuthRepository,
    @FirstOpenOnboardingRepo private val onboardingRepository: OnboardingRepository
) : BaseViewModel<SplashEvent>() {

    /**
     * Turns a caught Throwable into a one-time SplashEvent.Error for the screen.
     */
    override val errorHandler: (Throwable) -> Unit = {
        _oneTimeEvents.value = SplashEvent.Error(it)
    }

    /**
     * Starts false and is set back to false on each passed geo check, so a retry after a failure
     * clears the flag.
     */
    private val _geoNotPassed = MutableLiveData<Boolean>(false)
    val geoNotPassed: LiveData<Boolean> = _geoNotPassed

    fun makeChecks() {
        launchCatching {
            makeRepeatable(SplashEvent.Init)
            if (!userRepository.checkGeo()) {
                _geoNotPassed.value = true
                // Returning here skips clearRepeatable and every navigation event.
                return@launchCatching
            } else _geoNotPassed.value = false
            // The same timestamp is used for the eligibility check and is stored as the banner
            // date.
            val now = Calendar.getInstance().timeInMillis

            // The discount banner is offered only to authorized users who may see it now
            when {
                onboardingRepository.canShowDiscountBanner(now) &&
                        userRepository.getBanners() != null &&
                        authRepository.isAuthorized -> {
                    tariffRepository.syncTariffs()
                    val tarriffs = tariffRepository.getHourTariffs()

                    // If there are hour tariffs, or else banners are still present, the banner
                    // date is stored before Discount is sent.
                    if (tarriffs.isNotEmpty()) {
                        onboardingRepository.setDiscountBannerDateInMillis(now)
                        _oneTimeEvents.value = SplashEvent.Discount
                    } else {
                        val discount = userRepository.getBanners()
                        if (discount != null) {
                            onboardingRepository.setDiscountBannerDateInMillis(now)
                            _oneTimeEvents.value = SplashEvent.Discount
                        }
                    }
                }
            }
            // This runs whether or not Discount was sent, so the screen can get two one-time
            // events in a row.
            if (onboardingRepository.isOnboardingShown()) {
                _oneTimeEvents.value = SplashEvent.Passed
            } else _oneTimeEvents.value = SplashEvent.Onboard
            clearRepeatable()
        }
    }
}
