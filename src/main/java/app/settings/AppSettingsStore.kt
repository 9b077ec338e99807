/*
 * Reads and writes consent, review, card-turn and intro-task flags.
 */
package app.settings

interface AppSettingsStore {
    var isNewsletterConsent: Boolean
    var isShowReviewAfterSession: Boolean
    fun shouldShowCardTurn(): Boolean
    var isIntroTaskDone: Boolean
    fun dismissCardTurn()
}
