/*
 * Reacts to the link router's outcome for one URL. Opening and retrying both pass the stored
 * context and URL to the static HourTariff.openLink, so a retry repeats the same open. Cancelling
 * does nothing.
 */
package com.vk.superapp.browser.links;

import android.content.Context;

import com.vk.superapp.bridges.SuperappUiRouterBridge;

public final class LinkRouterCallback implements SuperappUiRouterBridge.LinkCallback {
    public final HourTariff presenter;
    public final Context context;
    public final String url;

    public LinkRouterCallback(HourTariff hourTariff, Context context, String str) {
        this.presenter = hourTariff;
        this.context = context;
        this.url = str;
    }

    @Override
    public final void onLinkOpen() {
        HourTariff.openLink(this.context, this.url);
    }

    @Override
    public final void onLinkCancel() {
    }

    @Override
    public final void onLinkRetry() {
        HourTariff.openLink(this.context, this.url);
    }
}
