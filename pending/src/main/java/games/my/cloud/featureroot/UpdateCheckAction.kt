package games.my.cloud.featureroot

import com.google.android.play.core.appupdate.AppUpdateOptions
import updates.HourTariff
import updates.UpdateInfo

class UpdateCheckAction(
    private val appUpdateManager: HourTariff,
    private val activity: RootActivity
) : Function1<UpdateInfo, Unit> {

    override fun invoke(appUpdateInfo: UpdateInfo) {
        // 2: an update is available
        if (appUpdateInfo.updateAvailability != 2) {
            return
        }
        // 1: immediate update
        val appUpdateOptions = AppUpdateOptions.newBuilder(1)
        val mode = appUpdateOptions.setAllowAssetPackDeletion(false).build()

        if (appUpdateInfo.getUpdateIntent(mode) == null) {
            return
        }
        appUpdateManager.startUpdateFlow(appUpdateInfo, activity)
    }
}
