/*
 * Implements AppSettingsStore by passing each property and call to one of two preference objects.
 * Consent and review flags go to the notifications preferences, while card-turn and intro-task
 * state go to the offerwall preferences. Nothing is cached here, so every read goes straight to
 * the preference object.
 */
package app.settings

import games.my.cloud.localdata.prefs.NotificationsSettingsPreferences
import games.my.cloud.localdata.prefs.OfferwallPreferences

class SharedPrefsSettingsStore(
    val notificationsPrefs: NotificationsSettingsPreferences,
    val offerwallPrefs: OfferwallPreferences
): AppSettingsStore {

    override var isNewsletterConsent: Boolean
        get() = notificationsPrefs.isNewsletterConsent()
        set(value) {
            notificationsPrefs.setNewsletterConsent(value)
        }

    override var isShowReviewAfterSession: Boolean
        get() = notificationsPrefs.isShowReviewAfterSession()
        set(value) {
            notificationsPrefs.setShowReviewAfterSession(value)
        }

    override fun shouldShowCardTurn(): Boolean = offerwallPrefs.shouldShowCardTurn()

    override var isIntroTaskDone: Boolean
        get() = offerwallPrefs.isIntroTaskDone()
        set(value) {
            offerwallPrefs.setIntroTaskDone(value)
        }

    /**
     * Through this interface, card turn can only be turned off; nothing here sets it back to true.
     */
    override fun dismissCardTurn() {
        offerwallPrefs.setShouldShowCardTurn(false)
    }
}
