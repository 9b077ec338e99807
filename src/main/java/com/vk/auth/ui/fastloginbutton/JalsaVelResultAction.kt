package com.vk.auth.ui.fastloginbutton

import io.reactivex.rxjava3.disposables.Disposable as c_2

/**
 * Hands the captured handler the subscription (a c_2, RxJava's Disposable) as a one-argument function.
 */
internal class JalsaVelResultAction(val handler: FastLoginButtonSilentHandler) : (c_2) -> Unit {

    override fun invoke(result: c_2) {
        throw NullPointerException()
    }
}
