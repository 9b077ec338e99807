/*
 * Callback whose invoke does nothing, passed where a () -> Unit is required.
 */
package com.vk.superapp.analytics.js.bridge.impl

internal object NoOpAction : (() -> Unit) {
    override fun invoke() = Unit
}
