package com.vk.auth.satauth;

import app.callbacks.ErrorCallback;
import com.vk.auth.passport.VkPassportContract;

public final class SatAuthController {

    public static final void requestSatToken(SatAuthController satAuthController, VkPassportContract.PassportData passportData, SatErrorCallback errorCallback, fd.b_2 resultCallback) {
        // Profile info and superapp token both come from the same passport data.
        ProfileProviderData profileProviderData = new ProfileProviderData(passportData.getProfileShortInfo(), passportData.getSuperappToken());
        ProfileShortInfoWithSATProvider module = new ProfileShortInfoWithSATProvider();
        // The superapp token is validated through a new provider instance on every call.
        module.validateSuperAppToken(profileProviderData);
        throw null;
    }

    public final void handlePassportData(VkPassportContract.PassportData passportData, SatAuthCallback authCallback, fd.b_2 resultCallback) {
        throw null;
    }

    public static final class SatErrorCallback implements ErrorCallback {

        @Override
        public void onError(Throwable throwable) {
            throw null;
        }
    }
}
