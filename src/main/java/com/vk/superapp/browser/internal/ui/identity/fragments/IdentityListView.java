/*
 * View contract for the identity list: shows a catalog model's details or an identity update
 * error.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments;

import androidx.annotation.NonNull;

import errors.IdentityUpdate;
import app.model.AppsCatalogModel;

public interface IdentityListView {

    void showDetails(@NonNull final AppsCatalogModel card);

    void showError(@NonNull final IdentityUpdate identityError);

}
