package com.vk.superapp.deviceid.huawei

import com.vk.core.deviceid.core.DeviceIdProvider

/**
 * The Huawei (HMS) device id provider, second in DefaultDeviceIdProviders' list.
 */
object VkHuaweiDeviceIdProvider : DeviceIdProvider
