/*
 * Stores the onboarding-shown flag and the last discount banner time in the onboardingPrefs
 * SharedPreferences file, allowing the banner again after a full day.
 * DeviceOnboardingPreferencesImpl shares the same file and banner key but uses a different
 * shown-flag key.
 */
package games.my.cloud.localdata.prefs

import android.content.Context
import androidx.annotation.Keep
import java.util.concurrent.TimeUnit

@Keep
internal class OnboardingPreferencesImpl(context: Context) : OnboardingPreferences {

    companion object {
        private const val KEY_SHOWN = "KEY_SHOWN"
        private const val DISCOUNT_BANNER_SHOWN = "DISCOUNT_BANNER_SHOWN"
    }

    private val prefs = context.getSharedPreferences(
        "onboardingPrefs", Context.MODE_PRIVATE
    )

    private val lastDiscountMillis get() = prefs.getLong(DISCOUNT_BANNER_SHOWN, 0L)

    override fun canShowDiscountBanner(currentDateInMillis: Long): Boolean {
        val lastShownMillis = lastDiscountMillis
        // A stored value of 0 is treated as never shown.
        if (lastShownMillis == 0L) return true

        val diff = kotlin.math.abs(currentDateInMillis - lastShownMillis)

        // Truncating conversion: 23 hours 59 minutes gives 0 days and returns false; exactly 24
        // hours gives 1 and returns true.
        val days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)

        return days >= 1L
    }

    override fun setDiscountBannerDateInMillis(millis: Long) {
        prefs.edit().putLong(DISCOUNT_BANNER_SHOWN, millis).apply()
    }


    override fun setOnboardingShown() {
        prefs.edit().putBoolean(KEY_SHOWN, true).apply()
    }

    override fun isOnboardingShown(): Boolean {
        return prefs.getBoolean(KEY_SHOWN, false)
    }
}
