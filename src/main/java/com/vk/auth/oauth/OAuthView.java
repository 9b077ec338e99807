/*
 * AuthView that can also show or hide a loading state.
 */
package com.vk.auth.oauth;

import com.vk.auth.base.AuthView;

public interface OAuthView extends AuthView {
    void setLoading(boolean visible);
}
