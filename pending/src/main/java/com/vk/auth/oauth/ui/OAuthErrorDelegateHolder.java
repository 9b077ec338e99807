/*
 * Builds one common API error delegate for an OAuth view, from the view's error host and a retry
 * handler bound to that same view, and exposes it to the mapper.
 */
package com.vk.auth.oauth.ui;

import app.errors.ui.ErrorViewMapper;
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate;
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate;

public final class OAuthErrorDelegateHolder extends ErrorViewMapper {

    public final DefaultCommonApiErrorViewDelegate commonErrorDelegate;

    public OAuthErrorDelegateHolder(OAuthView view) {
        super();
        commonErrorDelegate = new DefaultCommonApiErrorViewDelegate(view.errorDelegateHost, new OAuthRetryHandler(view));
    }

    @Override
    public CommonApiErrorDelegate getErrorDelegateProvider() {
        // Returns the instance made in the constructor, so every caller gets the same delegate.
        return commonErrorDelegate;
    }
}
