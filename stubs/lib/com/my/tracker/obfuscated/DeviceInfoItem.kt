package com.my.tracker.obfuscated

/**
 * Stand-in of the attribution SDK's device info item (the SDK is not part of the app): it keeps
 * the last value handed to it.
 */
class DeviceInfoItem {
    @Volatile
    var value: String? = null
        private set

    companion object {
        @JvmStatic
        fun handleValue(item: DeviceInfoItem, value: String) {
            item.value = value
        }
    }
}
