package com.vk.superapp.browser.internal.utils

import app.bridge.BridgeHostView
import io.reactivex.rxjava3.disposables.Disposable

/** Ties work a page started to the screen showing it, so it ends when the screen closes. */
object UiDisposables {

    /** Adds [disposable] to [host]'s work; with no screen it runs on untied. */
    fun bindToHost(disposable: Disposable, host: BridgeHostView?) {
        host?.getCancellable()?.add(disposable)
    }
}

/** Adds this subscription to [host]'s work, if there is a screen (see [UiDisposables.bindToHost]). */
fun Disposable.attachTo(host: BridgeHostView?) = UiDisposables.bindToHost(this, host)

/** Adds this subscription to [host]'s work (see [UiDisposables.bindToHost]). */
fun Disposable.addTo(host: BridgeHostView): Disposable {
    UiDisposables.bindToHost(this, host)
    return this
}
