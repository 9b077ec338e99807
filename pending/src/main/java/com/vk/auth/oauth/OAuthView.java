package com.vk.auth.oauth;

import com.vk.auth.base.BaseAuthView;

public interface OAuthView extends BaseAuthView {
    /**
     * The visible flag shows the loading state when true and hides it when false.
     */
    void setLoading(boolean visible);
}
