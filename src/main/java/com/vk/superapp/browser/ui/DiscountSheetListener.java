/*
 * Callback for the personal discount sheet that stores a discount-sheet source and the browser
 * view. Both the shown and the dismissed callbacks are empty, so showing or closing the sheet
 * triggers nothing here.
 */
package com.vk.superapp.browser.ui;

import com.vk.superapp.browser.ui.discount.PersonalDiscountModalBottomSheet;

public final class DiscountSheetListener implements PersonalDiscountModalBottomSheet.Callback {
    public final VkBrowserView.DiscountSheetSource source;
    public final VkBrowserView browserView;

    public DiscountSheetListener(VkBrowserView vkBrowserView, VkBrowserView.DiscountSheetSource source) {
        this.source = source;
        this.browserView = vkBrowserView;
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onShown() {
    }
}
