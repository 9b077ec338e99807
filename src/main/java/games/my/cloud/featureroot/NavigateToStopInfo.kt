/*
 * Navigates the activity to the stopInfo destination and passes the given info in a bundle under
 * the key "stopInfo".
 */
package games.my.cloud.featureroot

import androidx.core.os.bundleOf
import games.my.cloud.repositories.feedback.RepoGameStopInfo

class NavigateToStopInfo(
    private val activity: RootActivity,
    private val info: RepoGameStopInfo
) {
    fun navigate() {
        activity.navigation.navigateTo(R.id.stopInfo, bundleOf(
            "stopInfo" to info
        ))
    }
}
