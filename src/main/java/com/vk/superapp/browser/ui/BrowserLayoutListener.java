/*
 * Dialog container for a browser view. The class body only stores the view and a FrameLayout.
 */
package com.vk.superapp.browser.ui;

import android.widget.FrameLayout;

public final class BrowserLayoutListener implements VkBrowserView.DialogContainer {
    public final FrameLayout layout;
    public final VkBrowserView browserView;

    public BrowserLayoutListener(FrameLayout frameLayout, VkBrowserView vkBrowserView) {
        this.layout = frameLayout;
        this.browserView = vkBrowserView;
    }
}
