/*
 * Builds the ordered list of action menu items from the current menu state.
 */
package com.vk.superapp.browser.internal.ui.menu.action;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public interface ActionListBuilder {

    @NonNull
    ArrayList<ActionMenuItem> buildActions(@NonNull final ActionMenuState state);

}
