package com.vk.auth.init.welcome;

import com.vk.auth.base.BaseAuthPresenter;
import com.vk.auth.main.AuthStatSender;

public final class ChooseAuthMethodPresenter extends BaseAuthPresenter<Object> {
    /**
     * Identifies this presenter's screen to AuthStatSender as CHOOSE_METHOD.
     */
    @Override
    public final AuthStatSender.Screen getScreen() {
        return AuthStatSender.Screen.CHOOSE_METHOD;
    }
}
