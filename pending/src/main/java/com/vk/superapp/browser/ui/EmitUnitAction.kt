package com.vk.superapp.browser.ui

import wd.a_2

private class EmitUnitAction(
    private val emitter: a_2<Unit>
) : () -> Unit {

    override fun invoke() {
        // Emits one Unit per call and never completes the stream.
        emitter.onNext(Unit)
    }
}
