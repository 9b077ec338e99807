/*
 * Builds account API calls as single-result Rx streams. Each method clears optional arguments by
 * bitmask, creates a named request with its parser and adds only the non-null parameters. It then
 * converts the request into a versioned command and maps the one response DTO to a domain object.
 * The profile call uses the account's own settings mapper, and the access check uses a shared
 * mapper.
 */
package com.vk.superapp.api.contract;

import com.vk.superapp.api.contract.mappers.AccountSettingsMapper;
import com.vk.superapp.api.dto.account.ProfileShortInfo;
import com.vk.superapp.api.generated.ApiRequest;

import access.AccessResponseParser;
import account.dto.AccountUserSettingsDto;
import auth.AuthCheckAccessResponseDto;
import auth.model.CheckAccessResponse;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import requests.ApiCommandsKt;
import api.request.VersionedApiRequest;
import profile.ProfileResponseParser;

public final class AccountContracts {

    // Set bits of mask reset the matching string arguments to null.
    public static Single<ProfileShortInfo> getProfileShortInfo(final GeneratedSuperappApi.Account account,
            String checkHash, String superAppToken, final int mask) {
        if ((mask & 1) != 0) {
            checkHash = null;
        }
        if ((mask & 2) != 0) {
            superAppToken = null;
        }
        // Fails fast with NullPointerException when account is null, before any request is built.
        account.getClass();
        final ApiRequest<AccountUserSettingsDto> request;
        final ApiRequest<AccountUserSettingsDto> request1 =
                new ApiRequest<>("account.getProfileShortInfo",
                        new ProfileResponseParser(5));
        // The token is sent as a parameter here and is also set as the command's access token
        // below.
        if (superAppToken != null) {
            request1.addParam("super_app_token", superAppToken);
        }
        request = request1;
        final VersionedApiRequest<AccountUserSettingsDto> request2 = ApiCommandsKt.toApiCommand(request);
        if (checkHash != null) {
            // Setting the hash also clears the command's check signature.
            request2.tokenCheckHash = checkHash;
            request2.tokenCheckSign = null;
        }

        if (superAppToken != null) {
            request2.setAccessToken(superAppToken);
        }
        final Observable<AccountUserSettingsDto> observable = request2.toObservable(null);
        // Errors if the stream completes empty or emits more than one response.
        final Single<AccountUserSettingsDto> single = observable.singleOrError();
        // Taken from the account at call time and applied to the single response.
        final AccountSettingsMapper mapper = account.getSettingsMapper().getValue();
        final kotlin.jvm.functions.Function1<AccountUserSettingsDto, ProfileShortInfo> mapping = mapper::mapToProfileShortInfo;
        return (Single) single.map(new ProfileShortInfoMapper(mapping, 0));
    }

    // Set bits of mask reset the matching string arguments to null.
    public static Single<CheckAccessResponse> checkAccess(final GeneratedSuperappApi.Account account,
            String checkHash, String password, final String checkSign, final int mask) {
        // Example: mask 2 drops the password but keeps checkHash, which is then sent as code;
        // checkSign has no mask bit and is sent as token whenever it is non-null.
        if ((mask & 1) != 0) {
            checkHash = null;
        }
        if ((mask & 2) != 0) {
            password = null;
        }
        account.getClass();
        final ApiRequest<AuthCheckAccessResponseDto> request =
                new ApiRequest<>("auth.checkAccess",
                        new AccessResponseParser(2));
        if (checkSign != null) {
            request.addParam("token", checkSign);
        }

        if (password != null) {
            request.addParam("password", password);
        }

        if (checkHash != null) {
            request.addParam("code", checkHash);
        }

        final VersionedApiRequest<AuthCheckAccessResponseDto> request1 = ApiCommandsKt.toApiCommand(request);
        request1.authRequired = true;
        request1.noRetry = true;
        final Observable<AuthCheckAccessResponseDto> observable = request1.toObservable(null);
        final Single<AuthCheckAccessResponseDto> single = observable.singleOrError();
        final GeneratedSuperappApi.Account.AccountMapper mapper = GeneratedSuperappApi.Account.AccountMapper.INSTANCE;
        return (Single) single.map(new com.vk.auth.ui.fastlogin.MappingFunction((kotlin.jvm.functions.Function1) mapper, 1));
    }

}
