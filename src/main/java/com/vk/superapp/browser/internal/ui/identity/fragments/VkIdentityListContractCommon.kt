/*
 * Presenter base that fetches an identity card through the API bridge when an action fires and
 * reports the outcome to IdentityListView. The disposable field serves as an in-flight marker: it
 * is set when a request starts and cleared in both the success and error callbacks, so that
 * another call can go out.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments

import bridges.SuperappBridges
import io.reactivex.rxjava3.disposables.Disposable
import app.model.AppsCatalogModel
import errors.IdentityUpdate
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

internal open class VkIdentityListContractCommon {
    open class PresenterImpl(
        @JvmField protected val view: IdentityListView
    ) : OnActionListener {
        @JvmField protected var cardData: AppsCatalogModel? = null
        @JvmField protected var disposable: Disposable? = null

        /**
         * Returns at once while a request is still in flight. A null card is stored in cardData
         * without being shown, and errors that are not IdentityUpdate reach no view method.
         */
        final override fun onAction() {
            if (disposable != null) {
                return
            }
            val observable = SuperappBridges.getApiBridge().identity.getCard()
            disposable = ConsumerSingleObserver<AppsCatalogModel?>(
                {
                    cardData = it
                    if (it != null) {
                        view.showDetails(it)
                    }
                    disposable = null
                },
                {
                    if (it is IdentityUpdate) {
                        view.showError(it)
                    }
                    disposable = null
                }
            ).apply {
                observable.subscribe(this)
            }
        }
    }
}
