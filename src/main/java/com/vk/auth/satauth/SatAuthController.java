package com.vk.auth.satauth;

import app.callbacks.ErrorCallback;
import com.vk.auth.commonerror.utils.CommonErrorRxUtilsKt;
import com.vk.auth.internal.AuthLibBridge;
import com.vk.auth.main.AuthFlow;
import com.vk.auth.main.AuthScreenOpener;
import com.vk.auth.main.VkClientAuthLib;
import com.vk.auth.passport.VkPassportContract;
import com.vk.auth.screendata.AuthData;
import com.vk.auth.ui.password.askpassword.AskPasswordState;
import com.vk.auth.ui.password.askpassword.VkAskPasswordActivity;
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes;
import com.vk.dto.common.id.UserId;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Signs in the passport's user with the super-app token: a user whose silent token is already on
 * the device is found and needs nothing more; otherwise the token is validated.
 */
public final class SatAuthController {

    private final SatAuthErrorView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** The last failure of the token sign-in, until it is cleared. */
    private Throwable satError;

    public SatAuthController(SatAuthErrorView view) {
        this.view = view;
    }

    public final SatAuthErrorView getView() {
        return view;
    }

    public final Throwable getSatError() {
        return satError;
    }

    public static final void requestSatToken(SatAuthController satAuthController, VkPassportContract.PassportData passportData, SatErrorCallback errorCallback, io.reactivex.rxjava3.disposables.CompositeDisposable resultCallback) {
        // Profile info and superapp token both come from the same passport data.
        ProfileProviderData profileProviderData = new ProfileProviderData(passportData.getProfileShortInfo(), passportData.getSuperappToken());
        ProfileShortInfoWithSATProvider module = new ProfileShortInfoWithSATProvider();
        // The superapp token is validated through a new provider instance on every call.
        satAuthController.disposables.add(CommonErrorRxUtilsKt.subscribeWithCommonErrors(
                module.validateSuperAppToken(profileProviderData).observeOn(AndroidSchedulers.mainThread()).toObservable(),
                null,
                pair -> {
                    satAuthController.view.showLoading(false);
                    new AuthResultHandler(profileProviderData, satAuthController, passportData, errorCallback, satAuthController.disposables).invoke(pair);
                    return kotlin.Unit.INSTANCE;
                },
                new CommonErrorHandler(errorCallback, satAuthController),
                null));
    }

    public final void requestSatToken(VkPassportContract.PassportData passportData, DelegateCallback callback, io.reactivex.rxjava3.disposables.CompositeDisposable resultCallback) {
        requestSatToken(this, passportData, callback instanceof SatErrorCallback ? (SatErrorCallback) callback : new SatErrorCallback(this) {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (callback != null) {
                    callback.onError(throwable);
                }
            }
        }, resultCallback);
    }

    public final void handlePassportData(VkPassportContract.PassportData passportData, DelegateCallback authCallback, io.reactivex.rxjava3.disposables.CompositeDisposable resultCallback) {
        view.showLoading(true);
        UserFinder finder = new UserFinder(new UserId(passportData.getProfileShortInfo().getUserId()));
        UserFoundHandler onFound = new UserFoundHandler(this, passportData, authCallback, resultCallback);
        UserNotFoundErrorHandler onError = new UserNotFoundErrorHandler(this, passportData, authCallback, resultCallback);
        disposables.add(Single.fromCallable(() -> VkClientAuthLib.getConfig().getJalsaVelInfoProvider().getJalsaVelInfos(LOOKUP_TIME_LIMIT_MS))
                .subscribeOn(Schedulers.io())
                .map(finder::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onFound::invoke, onError::invoke));
    }

    /** The passport's user is signed in on the device already: the token is not needed. */
    public final void onUserFound(SatAuthErrorView view, DelegateCallback callback) {
        view.showLoading(false);
    }

    /** The token's user must still enter the password: the ask-password screen opens for it. */
    public final void processSatLoginData(AskPasswordState data) {
        VkAskPasswordActivity.start(AuthLibBridge.INSTANCE.getContext(), data, null);
    }

    /** The token's phone has no account to sign in yet: the host's phone step goes on with its sid. */
    public final void startSatSignUp(AuthData authData, AuthFlow processor) {
        AuthScreenOpener router = AuthLibBridge.INSTANCE.getAuthRouter();
        if (router != null) {
            router.openPhoneVerification(authData, VerificationMethodTypes.SMS);
        }
    }

    public final void clearSatError() {
        satError = null;
    }

    /** The error dialog was closed: the failure is forgotten and the loading ends. */
    public final void onDialogDismiss() {
        clearSatError();
        view.showLoading(false);
    }

    /** How long the silent users on the device are looked for. */
    private static final long LOOKUP_TIME_LIMIT_MS = 5000L;

    /** Hears the outcome of the token sign-in the controller runs for a passport. */
    public interface DelegateCallback extends SatAuthCallback, ErrorCallback {
    }

    public static class SatErrorCallback implements DelegateCallback {

        private final SatAuthController controller;

        public SatErrorCallback(SatAuthController controller) {
            this.controller = controller;
        }

        /** Keeps the failure, where there is one, and ends the loading. */
        @Override
        public void onError(Throwable throwable) {
            if (throwable != null) {
                controller.satError = throwable;
            }
            controller.view.showLoading(false);
        }
    }
}
