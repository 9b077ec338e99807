/*
 * Declares the navigation calls an auth flow makes on its host. There is one show method per
 * screen or step (login, password, validation, code entry, libverify, passkey, multi-account and
 * others), plus loading state, finishAuth and access to the host FragmentActivity. Some screens
 * come in pairs, such as showLogin and showLoginWithFlag, that differ only in which method is
 * called or by an extra flag. The nested AuthRouterActions holds static helpers for default
 * arguments: the caller passes placeholder values and a bitmask, and the helper replaces the
 * masked values before calling the router.
 */
package com.vk.auth.main;

import androidx.fragment.app.FragmentActivity;

import com.vk.auth.passkey.PasskeyCheckInfo;
import com.vk.auth.screendata.AuthData;
import com.vk.auth.screendata.CreateVkEmailRequiredData;
import com.vk.auth.screendata.LibverifyScreenData;
import com.vk.auth.signupagreement.SignUpAgreementData;
import com.vk.auth.utils.VkPassportPage;
import com.vk.auth.validation.fullscreen.helper.PhoneValidationPendingEvent;
import com.vk.auth.validation.internal.ValidationParams;
import com.vk.auth.whitelabelsatauth.WhiteLabelAuthData;
import com.vk.auth.fullscreenpassword.FullscreenPasswordParams;
import com.vk.auth.verification.otp.method_selector.data.MethodSelectorRepository;
import com.vk.superapp.core.api.models.SuperappModel;

import app.auth.factors.MultiAccountData;
import codestate.CodeState;
import auth.model.VkAuthCredentials;
import screens.ScreenParams;
import authstate.AuthState;

public interface AuthRouter {
    void setLoading(boolean isLoading);

    void showLogin(String login, boolean isPhone);

    void showLoginWithFlag(String login, boolean isPhone);

    void showAuthScreen(boolean showOauth, boolean showUsersChooser, boolean clearStack);

    void showAuthState(AuthState state, String sid);

    void showFullscreenPassword(FullscreenPasswordParams params);

    void showFullscreenPasswordWithFlag(FullscreenPasswordParams params, boolean flag);

    void showValidation(ValidationParams params);

    void showMethodSelectorAuth(LibverifyScreenData.MethodSelectorAuth data);

    void showEmailRequired(CreateVkEmailRequiredData data);

    void showSignUpAgreement(SignUpAgreementData data);

    void showErrorCode(int code);

    void showPassportPage(String requestKey, VkAuthCredentials credentials, VkPassportPage page);

    void showCredentials(String sid, VkAuthCredentials credentials);

    void showPhoneValidationPending(PhoneValidationPendingEvent event);

    void showApiCall(ApiCall.Params data);

    void openScreen(ScreenParams params);

    void showSuperappModel(SuperappModel model);

    void showCodeWithState(AuthState state, String flow, String bloc, String sid, CodeState codeState, boolean isSignUp);

    void showAuthStateScreen(AuthState state, String sid);

    void showCodeScreen(String sid, String login, String libverifyOriginSid, boolean showCaptcha, CodeState codeState, boolean isSignUp);

    void showLibverify(LibverifyScreenData.LibverifyAuth data);

    void showPair(String login, String pass);

    void showVerification(AuthData data, MethodSelectorRepository repository);

    void showPasskeyCheck(PasskeyCheckInfo passkeyCheckInfo);

    void showWhiteLabelAuth(WhiteLabelAuthData data);

    void showMultiAccount(MultiAccountData data);

    void finishAuth();

    FragmentActivity getActivity();

    public final class AuthRouterActions {
        // Bits of mask select default values for the omitted arguments.
        public static void showAuthScreenDefaults(AuthRouter authRouter, boolean showOauth, boolean showUsersChooser, boolean clearStack, int mask) {
            // Bit 2 sets showUsersChooser to the opposite of showOauth: showOauth true gives
            // false, and showOauth false gives true.
            if ((mask & 2) != 0) {
                showUsersChooser = !showOauth;
            }
            // Bit 4 forces clearStack to false, and no bit touches showOauth. For example, mask 6
            // with showOauth true calls showAuthScreen(true, false, false).
            if ((mask & 4) != 0) {
                clearStack = false;
            }
            authRouter.showAuthScreen(showOauth, showUsersChooser, clearStack);
        }

        public static void showLoginDefault(AuthRouter authRouter, boolean isPhone) {
            // Calls showLoginWithFlag rather than showLogin, with an empty login.
            authRouter.showLoginWithFlag("", isPhone);
        }
    }
}
