/*
 * Stores the device onboarding flag and the time the discount banner was last shown in the
 * onboardingPrefs SharedPreferences file, and allows the banner again once a full day separates
 * the stored time from the given time. OnboardingPreferencesImpl opens the same file and the same
 * banner key, so a date written by either class gates both.
 */
package games.my.cloud.localdata.prefs

import android.content.Context
import androidx.annotation.Keep
import java.util.concurrent.TimeUnit

@Keep
class DeviceOnboardingPreferencesImpl(context: Context) : OnboardingPreferences {

    companion object {
        private const val KEY_SHOWN = "KEY_DEVICES_SHOWN"
        private const val DISCOUNT_BANNER_SHOWN = "DISCOUNT_BANNER_SHOWN"
    }

    private val prefs = context.getSharedPreferences(
        "onboardingPrefs", Context.MODE_PRIVATE
    )

    /**
     * Read fresh on every access; 0 means no date was ever stored.
     */
    private val lastDiscountMillis get() = prefs.getLong(DISCOUNT_BANNER_SHOWN, 0L)

    override fun canShowDiscountBanner(currentDateInMillis: Long): Boolean {
        val lastShownMillis = lastDiscountMillis
        if (lastShownMillis == 0L) return true

        // Taking abs makes a stored time later than now count the same as an earlier one.
        val diff = kotlin.math.abs(currentDateInMillis - lastShownMillis)

        // convert truncates: a difference of 86,399,999 ms gives 0 days and returns false, while
        // 86,400,000 ms gives 1 and returns true.
        val days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)

        return days >= 1L
    }

    override fun setDiscountBannerDateInMillis(millis: Long) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        prefs.edit().putLong(DISCOUNT_BANNER_SHOWN, millis).apply()
    }


    override fun setOnboardingShown() {
        prefs.edit().putBoolean(KEY_SHOWN, true).apply()
    }

    override fun isOnboardingShown(): Boolean {
        return prefs.getBoolean(KEY_SHOWN, false)
    }
}
