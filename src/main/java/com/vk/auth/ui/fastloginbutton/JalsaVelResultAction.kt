package com.vk.auth.ui.fastloginbutton

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Hands the captured handler the subscription (an RxJava Disposable) as a one-argument function.
 */
internal class JalsaVelResultAction(val handler: FastLoginButtonSilentHandler) : (Disposable) -> Unit {

    override fun invoke(result: Disposable) {
        throw NullPointerException()
    }
}
