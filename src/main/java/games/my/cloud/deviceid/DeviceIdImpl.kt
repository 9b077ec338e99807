/*
 * Keeps the device id in a state flow that starts as null and gives callers a read-only view of
 * it. Each observeId call launches a DeviceIdFlowJob in the supplied scope, passing this instance,
 * and then returns that view.
 */
package games.my.cloud.deviceid

import android.content.Context
import games.my.deviceid.DeviceIdFlowJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import preferences.PreferenceFactory

internal class DeviceIdImpl(
    val context: Context,
    val preferencesFabric: PreferenceFactory,
    val scope: CoroutineScope,
) : DeviceId {
    internal val idFlow = MutableStateFlow<String?>(null)

    override fun observeId(): StateFlow<String?> {
        // A new job is launched on every call, even if one from an earlier call is still running.
        scope.launch { DeviceIdFlowJob(this@DeviceIdImpl)() }
        return idFlow.asStateFlow()
    }

    internal companion object {
        // Placeholder values that do not identify a device
        val INVALID_IDS: List<String> = listOf(
            "00000000-0000-0000-0000-000000000000",
            "0000-0000"
        )

    }
}
