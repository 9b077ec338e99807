package com.vk.superapp.api.contract;

import com.vk.superapp.api.contract.mappers.AccountSettingsMapper;
import com.vk.superapp.api.generated.ApiRequest;
import com.vk.superapp.api.internal.SuperappApiRequest;

import access.AccessResponseParser;
import requests.ApiCommandsKt;
import api.request.VersionedApiRequest;
import profile.ProfileResponseParser;

public final class AccountContracts {

    // Set bits of mask reset the matching string arguments to null.
    public static io.reactivex.rxjava3.internal.operators.single.s_2 getProfileShortInfo(final GeneratedSuperappApi$Account account,
            String checkHash, String superAppToken, final int mask) {
        // Bit 1 drops checkHash and bit 2 drops superAppToken. For example, mask 3 drops both, so
        // neither is sent.
        if ((mask & 1) != 0) {
            checkHash = null;
        }
        if ((mask & 2) != 0) {
            superAppToken = null;
        }
        // Throws NullPointerException on a null account before any request is built.
        account.getClass();
        final ApiRequest request;
        final ApiRequest request1 =
                new ApiRequest<>("account.getProfileShortInfo",
                        new ProfileResponseParser(5));
        // The token is sent both as the super_app_token parameter and as the request's access
        // token.
        if (superAppToken != null) {
            ApiRequest.addString(request1, "super_app_token", superAppToken, 0, 12);
        }
        request = request1;
        final SuperappApiRequest request2 = ApiCommandsKt.toApiCommand(request);
        // Setting a check hash also clears any check sign on the request.
        if (checkHash != null) {
            request2.tokenCheckHash = checkHash;
            request2.tokenCheckSign = null;
        }

        if (superAppToken != null) {
            request2.setAccessToken(superAppToken);
        }
        final io.reactivex.rxjava3.internal.operators.observable.F_2 observable = request2.toObservable(null);
        final io.reactivex.rxjava3.internal.operators.observable.L single = new io.reactivex.rxjava3.internal.operators.observable.L<>(observable);
        // The settings mapper is read from account once per call, when this function is built.
        final com.vk.auth.entername.DispatchFunction1 mapper = new com.vk.auth.entername.DispatchFunction1(1, (AccountSettingsMapper) account.settingsMapper.getValue(),
                AccountSettingsMapper.class, "mapToProfileShortInfo", "mapToProfileShortInfo(Lcom/vk/api/generated/account/dto/AccountUserSettingsDto;)Lcom/vk/superapp/api/dto/account/ProfileShortInfo;", 0, 1);
        return new io.reactivex.rxjava3.internal.operators.single.s_2<>(single, new ProfileShortInfoMapper(mapper, 0));
    }

    // Set bits of mask reset the matching string arguments to null.
    public static io.reactivex.rxjava3.internal.operators.single.s_2 checkAccess(final GeneratedSuperappApi$Account account,
            String checkHash, String password, final String checkSign, final int mask) {
        // Bit 1 drops checkHash and bit 2 drops password, while checkSign has no mask bit. For
        // example, mask 2 still sends token and code.
        if ((mask & 1) != 0) {
            checkHash = null;
        }
        if ((mask & 2) != 0) {
            password = null;
        }
        account.getClass();
        final ApiRequest request =
                new ApiRequest<>("auth.checkAccess",
                        new AccessResponseParser(2));
        // checkSign is sent as token and checkHash as code, and null values are left out of the
        // request.
        if (checkSign != null) {
            ApiRequest.addString(request, "token", checkSign, 0, 12);
        }

        if (password != null) {
            ApiRequest.addString(request, "password", password, 0, 12);
        }

        if (checkHash != null) {
            ApiRequest.addString(request, "code", checkHash, 0, 12);
        }

        final VersionedApiRequest request1 = ApiCommandsKt.toApiCommand(request);
        // Both flags are set on every checkAccess call, unlike getProfileShortInfo.
        request1.authRequired = true;
        request1.noRetry = true;
        final io.reactivex.rxjava3.internal.operators.observable.F_2 observable = request1.toObservable(null);
        final io.reactivex.rxjava3.internal.operators.observable.L single = new io.reactivex.rxjava3.internal.operators.observable.L<>(observable);
        final GeneratedSuperappApi$Account$AccountMapper mapper = GeneratedSuperappApi$Account$AccountMapper.INSTANCE;
        return new io.reactivex.rxjava3.internal.operators.single.s_2<>(single, new com.vk.auth.ui.fastlogin.MappingFunction(mapper, 1));
    }

}
