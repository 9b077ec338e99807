package com.vk.superapp.browser.ui

import io.reactivex.rxjava3.core.MaybeEmitter

internal class EmitUnitAction(
    private val emitter: MaybeEmitter<Unit>
) : () -> Unit {

    override fun invoke() {
        // The user confirmed: the box goes on with Unit.
        emitter.onSuccess(Unit)
    }
}
