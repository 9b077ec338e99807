package games.my.cloud.featureroot

import bundle.BundleUtils
import games.my.cloud.repositories.feedback.RepoGameStopInfo

class NavigateToStopInfo(
    private val activity: RootActivity,
    private val info: RepoGameStopInfo
) {
    fun navigate() {
        activity.navigation.navigateTo(R.id.stopInfo, BundleUtils.bundleOf(
            "stopInfo" to info
        ))
    }
}
