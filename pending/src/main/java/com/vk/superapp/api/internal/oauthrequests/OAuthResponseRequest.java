package com.vk.superapp.api.internal.oauthrequests;

import account.AuthAccount;
import apierror.ApiErrorException;

import com.vk.dto.common.id.UserId;
import com.vk.superapp.api.internal.BaseSuperappApiMethod;
import com.vk.superapp.core.api.models.OAuthResponse;

public final class OAuthResponseRequest extends BaseSuperappApiMethod {
    @Override
    public final AuthAccount parseResponse(OAuthResponse response) throws ApiErrorException {
        // An empty error string means success; a null error throws NullPointerException on this
        // check.
        if (response.error.length() == 0) {
            return new AuthAccount(response.accessToken, "", UserId.DEFAULT, false, response.expiresIn, null, null, null, null, 0, null, 0, null, 131048);
        }
        // Any nonempty error becomes an ApiErrorException carrying the error and its description.
        throw new ApiErrorException(200, response.error, response.errorDescription, 56, null);
    }

    public OAuthResponseRequest(String str, int i, boolean z) {
        super(str, i, z);
    }
}
