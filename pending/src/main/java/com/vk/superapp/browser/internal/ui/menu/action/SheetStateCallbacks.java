/*
 * Reacts to the action menu sheet appearing and closing: each event prepares tracking and
 * refreshes the stats of the bridge state held by the host dialog's listener.
 */
package com.vk.superapp.browser.internal.ui.menu.action;

import androidx.annotation.NonNull;

import com.vk.core.ui.bottomsheet.ModalBottomSheetBase;
import com.vk.superapp.base.js.bridge.AppBridgeState;

import tracking.Tracking;

public final class SheetStateCallbacks implements ModalBottomSheetBase.VisibilityListener {

    @NonNull
    public final ActionMenuDialog host;

    public SheetStateCallbacks(@NonNull final ActionMenuDialog host) {
        this.host = host;
    }

    @Override
    public void onShown() {
        final ActionMenuListener listener = host.listener;
        Tracking.prepare();
        final AppBridgeState bridge = listener.eventTrackable;
        bridge.getStats().refresh();
        bridge.getStats();
        bridge.getStats();
        bridge.getStats();
    }

    @Override
    public void onDismissed() {
        final ActionMenuListener listener = host.listener;
        Tracking.prepare();
        final AppBridgeState bridge = listener.eventTrackable;
        bridge.getStats().refresh();
        bridge.getStats();
        bridge.getStats();
        bridge.getStats();
        // The listener's context is cleared only on dismissal, so it holds no context once the
        // sheet is closed.
        listener.context = null;
    }

}
