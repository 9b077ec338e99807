package com.vk.auth.satauth;

import com.vk.auth.base.AuthMessageView;

/**
 * Implements both message forms; code is an Integer, so it may be null.
 */
public final class SatAuthErrorView implements AuthMessageView {

    @Override
    public void showMessage(String message) {
        throw null;
    }

    @Override
    public void showMessageWithCode(String message, Integer code) {
        throw null;
    }
}
