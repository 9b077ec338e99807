/*
 * Both classes forward each onboarding call to an adapter over the preferences they are given.
 * Their code is the same, so which onboarding each one tracks rests only on the preferences passed
 * in.
 */
package onboarding

import games.my.cloud.localdata.prefs.OnboardingPreferences

/**
 * The first-open onboarding, kept in the given preferences.
 */
class OnboardingRepositoryImpl(
    private val onboardingPreferences: OnboardingPreferences,
) : OnboardingRepository by onboardingPreferences.asRepository()

/**
 * The device-warning onboarding, kept in the given preferences.
 */
class DeviceOnboardingRepositoryImpl(
    private val onboardingPreferences: OnboardingPreferences,
) : OnboardingRepository by onboardingPreferences.asRepository()

/**
 * Each call is qualified with this@asRepository so it reaches the preferences and not this
 * object's own override, which would call itself without end.
 */
private fun OnboardingPreferences.asRepository() = object : OnboardingRepository {
    override fun setOnboardingShown() = this@asRepository.setOnboardingShown()
    override fun isOnboardingShown() = this@asRepository.isOnboardingShown()
    override fun setDiscountBannerDateInMillis(millis: Long) = this@asRepository.setDiscountBannerDateInMillis(millis)
    override fun canShowDiscountBanner(currentDateInMillis: Long) = this@asRepository.canShowDiscountBanner(currentDateInMillis)
}
