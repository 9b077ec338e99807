package games.my.cloud.deviceid

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/**
 * Provides the device id
 */
interface DeviceId {
    /**
     * Flows the device id
     */
    fun observeId(): StateFlow<String?>

    /**
     * Waits for the first non-null device id
     *
     * @return the first non-null device id
     */
    suspend fun getFirstNotNull(): String = observeId().first { it != null }
        ?: throw IllegalStateException("Filtered value for DeviceId can't be NULL")

}
