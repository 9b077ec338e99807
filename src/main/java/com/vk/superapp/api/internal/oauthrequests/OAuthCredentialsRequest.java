/*
 * Turns an OAuthResponse into an AuthAccount by handing it to OAuthResultMapper together with a
 * newly created AuthState. The constructor passes its three arguments unchanged to
 * BaseSuperappApiMethod.
 */
package com.vk.superapp.api.internal.oauthrequests;

import account.AuthAccount;
import authstate.AuthState;

import com.vk.superapp.api.internal.BaseSuperappApiMethod;
import com.vk.superapp.core.api.models.OAuthResponse;

public final class OAuthCredentialsRequest extends BaseSuperappApiMethod {
    @Override
    public final AuthAccount parseResponse(OAuthResponse response) {
        // A fresh AuthState is created on every parse, so no state carries over between responses.
        return OAuthResultMapper.toAuthAccount(response, AuthState.create());
    }

    public OAuthCredentialsRequest(String str, int i, boolean z) {
        super(str, i, z);
    }
}
