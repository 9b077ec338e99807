/*
 * Presenter for the identity list: on start it shows card data it already holds, or runs onAction
 * when none is held, and on destroy it disposes the held subscription if there is one.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.disposables.Disposable;
import presenter.BasePresenter;

public final class IdentityListPresenter extends VkIdentityListContractCommon$PresenterImpl implements BasePresenter {

    public IdentityListPresenter(@NonNull final IdentityListView view) {
        super(view);
    }

    @Override
    public void onStart() {
        if (cardData == null) {
            onAction();
        } else {
            view.showDetails(cardData);
        }
    }

    @Override
    public void onDestroy() {
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

}
