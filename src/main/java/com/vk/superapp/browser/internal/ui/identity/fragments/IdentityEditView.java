/*
 * View contract a presenter drives for identity editing: it toggles loading, shows item lists,
 * card details, a saved card or an error, and supplies a Context.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

import errors.IdentityUpdate;
import app.model.AppTitleModel;
import app.model.IdentityCard;

public interface IdentityEditView {

    void showLoading();

    void hideLoading();

    void showItems(@NonNull final List<AppTitleModel> model);

    void showItemDetails(@NonNull final IdentityCard identityCard);

    void showSavedItem(@NonNull final IdentityCard identityCard);

    @NonNull
    Context getContext();

    void showError(@NonNull final IdentityUpdate identityError);

}
