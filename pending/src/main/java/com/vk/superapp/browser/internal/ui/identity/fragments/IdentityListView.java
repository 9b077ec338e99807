package com.vk.superapp.browser.internal.ui.identity.fragments;

import androidx.annotation.NonNull;

import errors.IdentityError;
import identitydata.AppsCatalogModel;

public interface IdentityListView {

    void showDetails(@NonNull final AppsCatalogModel card);

    void showError(@NonNull final IdentityError identityError);

}
