package providers

import com.vk.core.deviceid.core.DeviceIdProvider

/**
 * The device id providers in their fixed order; an entry is null where its provider could not be
 * loaded.
 */
class DeviceIdProviders(val providers: List<DeviceIdProvider?>)
