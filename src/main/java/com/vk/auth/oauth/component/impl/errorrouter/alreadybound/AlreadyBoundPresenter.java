/*
 * Presenter for activity-based auth views that adds only one thing: reporting UNKNOWN as its
 * AuthStatSender screen.
 */
package com.vk.auth.oauth.component.impl.errorrouter.alreadybound;

import com.vk.auth.base.BaseAuthPresenter;
import com.vk.auth.base.ActivityAuthView;
import com.vk.auth.main.AuthStatSender;

public final class AlreadyBoundPresenter extends BaseAuthPresenter<ActivityAuthView> {
    @Override
    public AuthStatSender.Screen getScreen() {
        return AuthStatSender.Screen.UNKNOWN;
    }
}
