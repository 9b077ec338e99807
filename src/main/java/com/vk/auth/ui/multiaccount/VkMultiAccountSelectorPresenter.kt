/*
 * Feeds selector state to a bound view. bind subscribes on the io scheduler, delivers on the main
 * thread and wraps the first account of the emitted list in a VkMultiAccountSelectorState; unbind
 * disposes the subscriptions.
 */
package com.vk.auth.ui.multiaccount

import com.vk.core.extensions.subscribeWithResult
import com.vk.superapp.multiaccount.api.AbstractMultiAccountModel
import com.vk.superapp.multiaccount.api.StateSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

internal class VkMultiAccountSelectorPresenter(
    private val multiAccountRepository: StateSource
) {
    private val disposables = CompositeDisposable()

    fun bind(view: VkMultiAccountSelectorContract) {
        // Here the emitted list is empty, so firstOrNull yields null and setState is not called.
        disposables.add(Observable.just(emptyList<AbstractMultiAccountModel>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithResult { accounts ->
                (accounts as List<*>).firstOrNull()?.let { view.setState(VkMultiAccountSelectorState(it as AbstractMultiAccountModel)) }
            })
    }

    /**
     * A disposed CompositeDisposable disposes anything added later at once, so a later bind on
     * this presenter is cancelled immediately.
     */
    fun unbind() {
        disposables.dispose()
    }
}
