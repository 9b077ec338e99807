package com.vk.superapp

import toggletracking.TrackedToggle

/**
 * What the anonymous toggles' initializer reports a tracked toggle to.
 */
class ToggleTrackingConfig(val trackingLogger: (TrackedToggle) -> Unit)
