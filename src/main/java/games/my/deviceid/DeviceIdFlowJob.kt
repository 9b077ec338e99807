/*
 * Picks a device id and publishes it to the id flow: the stored id if there is one, else the
 * advertising id, else a random UUID.
 */
package games.my.deviceid

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import games.my.cloud.deviceid.DeviceIdImpl
import kotlinx.coroutines.flow.update
import java.util.UUID

internal class DeviceIdFlowJob(private val deviceIdImpl: DeviceIdImpl) {

    operator fun invoke() {

        val pref = deviceIdImpl.preferencesFabric.getPreference("deviceIdStore")
        val restoredId = pref.getString("deviceId")

        val deviceId = restoredId ?: run {
            val adIdValue = getAdvertisingIdSafe()
            adIdValue ?: UUID.randomUUID().toString()
        }

        deviceIdImpl.idFlow.update { deviceId }

        // Writes only when nothing was stored, because a restored id always equals the chosen one.
        if (restoredId != deviceId) {
            pref.putString("deviceId", deviceId)
        }
    }

    private fun getAdvertisingIdSafe(): String? {
        // Lookup failures and ids listed in INVALID_IDS both give null, which sends the caller to
        // a UUID.
        return runCatching {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(deviceIdImpl.context)
            adInfo.isLimitAdTrackingEnabled
            val advertisingId = adInfo.id
                .takeIf { it !in DeviceIdImpl.INVALID_IDS }
            advertisingId
        }.getOrNull()
    }
}
