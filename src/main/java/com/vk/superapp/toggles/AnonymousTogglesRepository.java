/*
 * Adapts the account API for SupportedTogglesManager. Each fetch collects the key of every
 * requested toggle into a new list and passes that list through SuperappBridges to the account
 * getToggles call. The Observable it gets back is returned as is.
 */
package com.vk.superapp.toggles;

import bridges.SuperappBridges;
import toggle.support.SupportedTogglesManager;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

public final class AnonymousTogglesRepository implements SupportedTogglesManager.ToggleSourceFactory {
    @Override
    public Observable<SupportedTogglesManager.SupportedToggles> fetchToggles(SupportedTogglesManager.SupportedToggles toggles) {
        // Keys keep the order in which getToggles() yields them, and duplicate keys are kept.
        ArrayList<String> requestString = new ArrayList<>();
        for (SupportedTogglesManager.Toggle toggle : toggles.getToggles()) {
            requestString.add(toggle.getKey());
        }
        // The keys go to account.getToggles under the "toggles" parameter, asked without a user
        // session.
        return SuperappBridges.getApiBridge().getAccount().getToggles(requestString);
    }
}
