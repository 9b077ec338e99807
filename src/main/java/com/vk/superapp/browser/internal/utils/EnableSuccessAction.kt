/*
 * No-argument callback that completes the given emitter with true.
 */
package com.vk.superapp.browser.internal.utils

import io.reactivex.rxjava3.core.SingleEmitter

internal class EnableSuccessAction(
    private val emitter: SingleEmitter<Boolean>
) : () -> Unit {
    override fun invoke() {
        emitter.onSuccess(true)
    }
}
