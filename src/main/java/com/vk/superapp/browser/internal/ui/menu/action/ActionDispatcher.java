package com.vk.superapp.browser.internal.ui.menu.action;

import androidx.annotation.NonNull;

/**
 * Runs an action chosen in the action menu.
 */
public interface ActionDispatcher {

    void dispatch(@NonNull final OtherAction action);

}
