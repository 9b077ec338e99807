package com.vk.superapp.browser.internal.utils

import com.vk.lifecycle.AppLifecycleDispatcher
import io.reactivex.rxjava3.disposables.Disposable

/** Ends [disposable] when the app goes away. */
class DisposableLifecycleObserver(private val disposable: Disposable) : AppLifecycleDispatcher.Listener() {
    override fun onAppDestroyed() = disposable.dispose()
}
