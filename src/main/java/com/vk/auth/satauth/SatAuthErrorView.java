/*
 * Holds only a loading flag for the super-app-token sign-in. showLoading stores it and isLoading
 * reads it back; it starts false.
 */
package com.vk.auth.satauth;

import com.vk.auth.base.AuthMessageView;

public final class SatAuthErrorView implements AuthMessageView {

    /** Whether the super-app-token sign-in is running. */
    private boolean loading;

    public boolean isLoading() {
        return loading;
    }

    public void showLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void showMessage(String message) {
        throw null;
    }

    @Override
    public void showMessageWithCode(String message, Integer code) {
        throw null;
    }
}
