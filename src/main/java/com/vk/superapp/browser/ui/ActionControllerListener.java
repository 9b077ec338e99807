/*
 * Action callback for the personal discount sheet. Its body only keeps a reference to the given
 * ActionController.
 */
package com.vk.superapp.browser.ui;

import com.vk.superapp.browser.internal.ui.shortcats.ActionController;
import com.vk.superapp.browser.ui.discount.PersonalDiscountModalBottomSheet;

public final class ActionControllerListener implements PersonalDiscountModalBottomSheet.ActionCallback {
    public final ActionController actionController;

    public ActionControllerListener(ActionController actionController) {
        this.actionController = actionController;
    }
}
