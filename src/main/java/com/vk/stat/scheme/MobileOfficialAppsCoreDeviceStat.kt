package com.vk.stat.scheme

/**
 * Device part of the analytics scheme.
 */
class MobileOfficialAppsCoreDeviceStat private constructor() {

    /** The network the device was on, carried as a field of the tech info. */
    class NetworkInfo {
        class NetworkEffectiveType {
            class NetworkEffectiveTypeAdapter : SchemeTypeAdapter<NetworkEffectiveType>(NetworkEffectiveType::class.java)
        }
    }
}
