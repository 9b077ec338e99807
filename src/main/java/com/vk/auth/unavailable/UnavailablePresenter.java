/*
 * Presenter over a CommonErrorAuthView whose only addition is its statistics screen, always
 * reported as UNKNOWN.
 */
package com.vk.auth.unavailable;

import com.vk.auth.base.CommonErrorAuthView;
import com.vk.auth.base.BaseAuthPresenter;
import com.vk.auth.main.AuthStatSender;

public final class UnavailablePresenter extends BaseAuthPresenter<CommonErrorAuthView> {
    @Override
    public final AuthStatSender.Screen getStatScreen() {
        return AuthStatSender.Screen.UNKNOWN;
    }
}
