package identifiers

import com.vk.core.deviceid.core.DeviceIdProvider

/**
 * The advertising-id (GAID) device id provider, first in DefaultDeviceIdProviders' list.
 */
object AdvertisingIdProvider : DeviceIdProvider
