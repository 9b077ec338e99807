/*
 * Contract that maps an action menu item to another item and decides whether an item is visible.
 */
package com.vk.superapp.browser.internal.ui.menu.action;

import androidx.annotation.NonNull;

public interface ActionItemMapper {


    public ActionMenuItem mapItem(@NonNull final ActionMenuItem menuItem);

    public boolean isItemVisible(@NonNull final ActionMenuItem menuItem);

}
