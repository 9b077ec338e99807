/*
 * Attach-state listener that disposes the subscription when the view leaves its window.
 */
package com.vk.core.extensions

import android.view.View
import io.reactivex.rxjava3.disposables.Disposable

internal class DisposeOnDetachListener(private val view: View, private val disposable: Disposable) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Removing itself first keeps a later detach from disposing again.
        view.removeOnAttachStateChangeListener(this)
        disposable.dispose()
    }
}
