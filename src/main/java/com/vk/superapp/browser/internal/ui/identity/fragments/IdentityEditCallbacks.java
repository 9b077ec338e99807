/*
 * Event callbacks for identity editing: a loaded identity card, items loaded for a query, and an
 * item added, updated or removed, reported with titles, counts, query and verification status.
 * Only the signatures are declared here.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.model.AppTitleModel;
import app.model.IdentityCard;

public interface IdentityEditCallbacks {

    void onInfoLoaded(@NonNull final IdentityCard identityCard);

    void onItemsLoaded(@NonNull final String query, @NonNull final ArrayList<AppTitleModel> items);

    void onItemAdded(@NonNull final AppTitleModel model, @NonNull final String title,
                     final int count);

    void onItemUpdated(@NonNull final AppTitleModel model, @NonNull final String previousTitle,
                       final int previousCount, final int count, final String query,
                       final int verificationStatus);

    void onItemRemoved(@NonNull final AppTitleModel model, @NonNull final String query,
                       final int count);

}
