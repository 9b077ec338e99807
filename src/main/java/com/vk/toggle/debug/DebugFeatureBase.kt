package com.vk.toggle.debug

/**
 * A feature of the debug toggle source (DebugFeatures.DebugFeature); it holds nothing of its own.
 */
open class DebugFeatureBase
