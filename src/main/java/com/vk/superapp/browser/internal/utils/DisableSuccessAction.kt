/*
 * Callback that ignores the string list it receives and completes the emitter with false.
 */
package com.vk.superapp.browser.internal.utils

import io.reactivex.rxjava3.core.SingleEmitter

internal class DisableSuccessAction(
    private val emitter: SingleEmitter<Boolean>
) : (List<String>) -> Unit {
    override fun invoke(token: List<String>) {
        emitter.onSuccess(false)
    }
}
