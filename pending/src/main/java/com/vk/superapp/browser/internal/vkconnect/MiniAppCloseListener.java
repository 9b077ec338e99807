/*
 * Reports a mini app being closed from the connect start screen to analytics. Only the close
 * callback acts; the open callback is empty.
 */
package com.vk.superapp.browser.internal.vkconnect;

import com.vk.core.extensions.ViewExtKt;

import com.vk.superapp.browser.internal.utils.analytics.AnalyticsTracker;

public final class MiniAppCloseListener implements Ma.AppOpenListener {
    public final AppRight host;

    public MiniAppCloseListener(AppRight appRight) {
        this.host = appRight;
    }

    @Override
    public final void onAppClose(long time) {
        AppRight appRight = this.host;
        // The event counts only while the host's root view is visible and the host has not yet
        // marked the close as handled, so a hidden screen or a second close sends nothing.
        if (ViewExtKt.isVisible(appRight.rootView) && !appRight.closeHandled) {
            AnalyticsTracker analyticsTracker = appRight.dataProvider.getAnalytics();
            // With no tracker from the data provider, the close passes silently.
            if (analyticsTracker != null) {
                analyticsTracker.trackEvent("mini_app_vk_connect_start_screen_app_close");
            }
        }
    }

    @Override
    public final void onAppOpen(long time) {
    }
}
