/*
 * Callback for an app update info result. It starts an immediate update flow from the activity
 * only when an update is available and that update type is allowed for the built options.
 */
package games.my.cloud.featureroot

import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager

class UpdateCheckAction(
    private val appUpdateManager: AppUpdateManager,
    private val activity: RootActivity
) : Function1<AppUpdateInfo, Unit> {

    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        // 2: an update is available
        if (appUpdateInfo.updateAvailability() != 2) {
            return
        }
        // 1: immediate update
        val appUpdateOptions = AppUpdateOptions.newBuilder(1)
        // Asset packs may not be deleted to make room for the update.
        val mode = appUpdateOptions.setAllowAssetPackDeletion(false).build()

        if (!appUpdateInfo.isUpdateTypeAllowed(mode)) {
            return
        }
        appUpdateManager.startUpdateFlow(appUpdateInfo, activity, mode)
    }
}
