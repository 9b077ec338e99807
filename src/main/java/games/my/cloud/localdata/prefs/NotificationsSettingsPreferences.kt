/*
 * Contract for the newsletter consent and review-after-session notification settings.
 */
package games.my.cloud.localdata.prefs

import androidx.annotation.Keep

@Keep
interface NotificationsSettingsPreferences {
    fun isNewsletterConsent(): Boolean
    fun isShowReviewAfterSession(): Boolean
    fun setNewsletterConsent(newsletterConsent: Boolean)
    fun setShowReviewAfterSession(setShowReviewAfterSession: Boolean)
}
