/*
 * Turns the user's answer on the notification permission sheet into browser-view actions and
 * analytics. A positive answer enables notifications on the view and records "allow". A negative
 * answer fails ALLOW_NOTIFICATIONS on the JS bridge with USER_DENIED and records "deny".
 */
package com.vk.superapp.browser.ui;

import com.vk.superapp.bridges.dto.WebAppBottomSheetData;
import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.browser.internal.utils.analytics.AnalyticsTracker;
import com.vk.superapp.core.errors.VkAppsErrors;

public final class NotificationPermissionCallback implements WebAppBottomSheetData.DialogCallback {
    public final VkBrowserView browserView;

    public NotificationPermissionCallback(VkBrowserView vkBrowserView) {
        this.browserView = vkBrowserView;
    }

    @Override
    public final void onPositive() {
        VkBrowserView vkBrowserView = this.browserView;
        vkBrowserView.allowNotifications();
        AnalyticsTracker analyticsTracker = vkBrowserView.dataProvider.getAnalytics();
        // Analytics is optional: without a tracker, notifications are still allowed and only the
        // event is skipped.
        if (analyticsTracker != null) {
            analyticsTracker.trackAction("allow_notifications", "allow");
        }
    }

    @Override
    public final void onNegative() {
        VkBrowserView vkBrowserView = this.browserView;
        vkBrowserView.getJsBridge().sendFailure(JsApiMethodType.ALLOW_NOTIFICATIONS, VkAppsErrors.Client.USER_DENIED, null);
        AnalyticsTracker analyticsTracker = vkBrowserView.dataProvider.getAnalytics();
        if (analyticsTracker != null) {
            analyticsTracker.trackAction("allow_notifications", "deny");
        }
    }

    @Override
    public final void onCancel() {
        // A cancelled sheet counts as a denial: the page gets the same USER_DENIED failure and the
        // same "deny" action as after a negative answer.
        VkBrowserView vkBrowserView = this.browserView;
        vkBrowserView.getJsBridge().sendFailure(JsApiMethodType.ALLOW_NOTIFICATIONS, VkAppsErrors.Client.USER_DENIED, null);
        AnalyticsTracker analyticsTracker = vkBrowserView.dataProvider.getAnalytics();
        if (analyticsTracker != null) {
            analyticsTracker.trackAction("allow_notifications", "deny");
        }
    }
}
