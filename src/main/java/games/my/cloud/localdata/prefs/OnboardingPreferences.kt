/*
 * Contract for the onboarding-shown flag and for recording and checking the discount banner time
 * in milliseconds.
 */
package games.my.cloud.localdata.prefs

import androidx.annotation.Keep

@Keep
interface OnboardingPreferences {
    fun setOnboardingShown()
    fun isOnboardingShown(): Boolean
    fun setDiscountBannerDateInMillis(millis: Long)
    fun canShowDiscountBanner(currentDateInMillis: Long): Boolean
}
