/*
 * Declares a Toggle subtype with a nested DebugFeature class and one shared default instance.
 */
package com.vk.toggle.debug

import toggle.support.SupportedTogglesManager.Toggle

/**
 * Source of Debug Toggles.
 */
class DebugFeatures protected constructor() : Toggle() {
    class DebugFeature : DebugFeatureBase()

    companion object {
        @JvmField
        val DEFAULT = DebugFeature()
    }
}
