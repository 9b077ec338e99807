/*
 * Stores the review flag through a Preferences handle named reviewPrefs from the injected
 * PreferenceFactory instead of opening SharedPreferences directly.
 */
package games.my.cloud.localdata.prefs

import androidx.annotation.Keep
import games.my.cloud.usecases.preferences.api.Preferences
import preferences.PreferenceFactory

@Keep
internal class ReviewPreferencesImpl(
    preferenceFabric: PreferenceFactory
) : ReviewPreferences {
    companion object {
        private const val KEY_REVIEW_SHOW = "KEY_REVIEW_SHOW"
    }

    /**
     * Fetched once at construction and reused for every read and write.
     */
    private val prefs: Preferences = preferenceFabric.getPreference("reviewPrefs")

    override fun setShowReview(bool: Boolean) {
        prefs.putBoolean(KEY_REVIEW_SHOW, bool)
    }

    override fun getShowReview(): Boolean {
        // Defaults to false until set.
        return prefs.getBoolean(KEY_REVIEW_SHOW, false)
    }

}
