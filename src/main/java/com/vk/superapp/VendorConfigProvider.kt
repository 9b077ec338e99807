package com.vk.superapp

import com.vk.superapp.core.SuperappConfig

/**
 * Gives SuperappKitConfig.Builder.build the device vendor's settings, new on each call.
 */
object VendorConfigProvider {
    fun provide(): SuperappConfig.VendorConfig = SuperappConfig.VendorConfig()
}
