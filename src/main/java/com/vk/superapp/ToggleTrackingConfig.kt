package com.vk.superapp

import toggletracking.TrackedToggle

/**
 * What the anonymous toggles' initializer reports a tracked toggle to.
 */
class MethodSelectorView2(val trackingLogger: (TrackedToggle) -> Unit)
