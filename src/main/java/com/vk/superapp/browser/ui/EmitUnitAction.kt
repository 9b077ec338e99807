package com.vk.superapp.browser.ui

import io.reactivex.rxjava3.core.MaybeEmitter as a_2

internal class EmitUnitAction(
    private val emitter: a_2<Unit>
) : () -> Unit {

    override fun invoke() {
        // The user confirmed: the box goes on with Unit.
        emitter.onSuccess(Unit)
    }
}
