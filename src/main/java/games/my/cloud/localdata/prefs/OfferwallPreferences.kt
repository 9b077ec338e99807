/*
 * Contract for two offerwall flags: whether the intro task is done and whether the card turn
 * shows.
 */
package games.my.cloud.localdata.prefs

import androidx.annotation.Keep

@Keep
interface OfferwallPreferences {
    fun setIntroTaskDone(introTaskDone: Boolean)
    fun isIntroTaskDone(): Boolean

    fun setShouldShowCardTurn(shouldShow: Boolean)
    fun shouldShowCardTurn(): Boolean
}
