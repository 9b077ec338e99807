/*
 * Presenter for the identity edit screen that takes its behaviour from the common presenter base,
 * does nothing on start, and releases its view on destroy.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments;

import androidx.annotation.NonNull;

import presenter.BasePresenter;

public final class IdentityEditPresenter extends VkIdentityEditContractCommon$PresenterImpl implements BasePresenter {

    public IdentityEditPresenter(@NonNull final IdentityEditView view) {
        super(view);
    }

    @Override
    public void onStart() {
        // do nothing
    }

    @Override
    public void onDestroy() {
        view.release();
    }

}
