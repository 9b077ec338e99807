/*
 * Gives the ActionController an Activity by resolving the browser view's current context through
 * ContextExtKt.findActivity each time it is asked, not from a stored value.
 */
package com.vk.superapp.browser.ui;

import android.app.Activity;

import com.vk.superapp.browser.internal.ui.shortcats.ActionController;
import com.vk.superapp.core.extensions.ContextExtKt;

public final class ActivityProvider implements ActionController.ActionHost {
    public final VkBrowserView browserView;

    public ActivityProvider(VkBrowserView vkBrowserView) {
        this.browserView = vkBrowserView;
    }

    @Override
    public final Activity getActivity() {
        return ContextExtKt.findActivity(this.browserView.getContext());
    }
}
