package com.vk.superapp.browser.internal.ui.identity.fragments

import bridges.SuperappBridges as SuperappBridgeHelper
import disposables.Disposable
import dto.AppsCatalogModel
import exceptions.IdentityUpdate
import observers.ConsumerObserver

internal open class VkIdentityListContractCommon {
    open class PresenterImpl(
        private val view: IdentityListView
    ) : OnActionListener {
        protected var cardData: AppsCatalogModel? = null
        protected var disposable: Disposable? = null

        final override fun onAction() {
            // A non-null disposable means a call is in flight, so extra actions are ignored until
            // it finishes.
            if (disposable != null) {
                return
            }
            val observable = SuperappBridgeHelper.getApiBridge().apiCall.signal()
            disposable = ConsumerObserver(
                {
                    // Stored even when null, which clears earlier data without showing details.
                    cardData = it
                    if (it != null) {
                        view.showDetails(it)
                    }
                    disposable = null
                },
                {
                    // Only IdentityUpdate errors reach the view; both paths clear disposable so
                    // the next action can start a new call.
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
