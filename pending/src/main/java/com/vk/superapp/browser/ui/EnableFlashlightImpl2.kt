/*
 * Routes a flashlight enable result to one of two optional callbacks.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.browser.internal.utils.FlashlightUtils

private class EnableFlashlightImpl2(private val onSuccess: (() -> Unit)?, private val onNoPermissions: (() -> Unit)?) : Function1<FlashlightUtils.EnableFlashlightResult?, Unit> {
    override fun invoke (uploadResponse: FlashlightUtils.EnableFlashlightResult?) {
        // SUCCESS calls onSuccess and NO_PERMISSIONS calls onNoPermissions; a null result, any
        // other value or a missing callback does nothing.
        when (uploadResponse) {
            FlashlightUtils.EnableFlashlightResult.SUCCESS -> onSuccess?.invoke()
            FlashlightUtils.EnableFlashlightResult.NO_PERMISSIONS -> onNoPermissions?.invoke()
            else -> Unit
        }
    }
}
