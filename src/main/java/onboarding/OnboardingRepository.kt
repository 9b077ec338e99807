package onboarding

/**
 * Whether an onboarding was shown, and when the discount banner may show again.
 */
interface OnboardingRepository {
    fun setOnboardingShown()
    fun isOnboardingShown(): Boolean
    fun setDiscountBannerDateInMillis(millis: Long)
    fun canShowDiscountBanner(currentDateInMillis: Long): Boolean
}
