/*
 * Contract for one flag saying whether the review should show.
 */
package games.my.cloud.localdata.prefs

import androidx.annotation.Keep

@Keep
interface ReviewPreferences {
    fun setShowReview(bool: Boolean)
    fun getShowReview(): Boolean
}
