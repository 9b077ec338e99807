/*
 * Keeps the newsletter consent and the show-review-after-session switch as booleans in the
 * notificationsSettingsPrefs SharedPreferences file; reads fall back to fixed defaults until a
 * value is written.
 */
package games.my.cloud.localdata.prefs

import android.content.Context
import androidx.annotation.Keep

@Keep
internal class NotificationsSettingsPreferencesImpl(
    context: Context
) : NotificationsSettingsPreferences {

    companion object {
        private const val NEWSLETTER_CONSENT = "NEWSLETTER_CONSENT"
        private const val REVIEW_AFTER_SESSION = "REVIEW_AFTER_SESSION"
    }

    private val prefs = context.getSharedPreferences(
        "notificationsSettingsPrefs", Context.MODE_PRIVATE
    )

    override fun isNewsletterConsent(): Boolean {
        // Defaults to false, so consent counts as not given until it is set.
        return prefs.getBoolean(NEWSLETTER_CONSENT, false)
    }

    override fun isShowReviewAfterSession(): Boolean {
        // Defaults to true, unlike the consent flag.
        return prefs.getBoolean(REVIEW_AFTER_SESSION, true)
    }

    override fun setNewsletterConsent(newsletterConsent: Boolean) {
        prefs.edit().putBoolean(NEWSLETTER_CONSENT, newsletterConsent).apply()
    }

    override fun setShowReviewAfterSession(setShowReviewAfterSession: Boolean) {
        // apply writes to disk asynchronously, but later reads see the new value right away.
        prefs.edit().putBoolean(REVIEW_AFTER_SESSION, setShowReviewAfterSession).apply()
    }
}
