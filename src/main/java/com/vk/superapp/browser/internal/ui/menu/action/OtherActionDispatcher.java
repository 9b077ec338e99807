package com.vk.superapp.browser.internal.ui.menu.action;

import androidx.annotation.NonNull;

/**
 * Keeps the dialog it acts for and declares no actions of its own.
 */
public final class OtherActionDispatcher implements ActionDispatcher {

    @NonNull
    public final ActionMenuDialog host;

    public OtherActionDispatcher(@NonNull final ActionMenuDialog host) {
        this.host = host;
    }

}
