/*
 * Maps an OAuth response to an AuthAccount or an exception, depending on whether the response's
 * error text is empty. On success only the access token and expiry are taken from the response.
 * The remaining account fields get fixed values: an empty string, UserId.DEFAULT and two nulls.
 * The constructor forwards its three arguments unchanged to BaseSuperappApiMethod.
 */
package com.vk.superapp.api.internal.oauthrequests;

import account.AuthAccount;
import com.vk.api.sdk.exceptions.ApiException;

import com.vk.dto.common.id.UserId;
import com.vk.superapp.api.internal.BaseSuperappApiMethod;
import com.vk.superapp.core.api.models.OAuthResponse;

public final class OAuthResponseRequest extends BaseSuperappApiMethod {
    @Override
    public final AuthAccount parseResponse(OAuthResponse response) throws ApiException {
        // An empty error string marks success; whitespace or any other character counts as an
        // error.
        if (response.error.length() == 0) {
            // The user id is not read from the response, so every account built here carries
            // UserId.DEFAULT.
            return new AuthAccount(response.accessToken, "", UserId.DEFAULT, response.expiresIn, null, null);
        }
        // Any nonempty error becomes an ApiException carrying the error and its description.
        throw new ApiException(200, response.error, response.errorDescription, null);
    }

    public OAuthResponseRequest(String str, int i, boolean z) {
        super(str, i, z);
    }
}
