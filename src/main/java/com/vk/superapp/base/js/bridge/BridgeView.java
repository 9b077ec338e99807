/*
 * The interface through which the JS bridge drives the view hosting a mini app. It covers
 * lifecycle and readiness, navigation and loading, dialogs, ads, sharing, permission and consent
 * prompts, and activity launches. Callbacks are registered with attachCallback and removed with
 * detachCallback. Kotlin function types carry asynchronous results back, and DefaultImpls fills in
 * the defaults for showAd's optional arguments.
 */
package com.vk.superapp.base.js.bridge;

import android.app.Activity;
import android.content.Intent;

import com.vk.superapp.api.dto.app.WebApiApplication;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import callback.BridgeViewCallback;
import app.model.AppsCatalogModel;
import web.group.WebGroupShortInfo;
import app.share.model.ShareMessage;
import app.model.WebStoryBoxData;
import kotlin.Unit;
import com.vk.superapp.base.js.bridge.data.BridgeEvent;
import com.vk.superapp.base.js.bridge.data.OnboardingStepList;
import com.vk.superapp.browser.internal.bridges.js.JsResultCallback;

public interface BridgeView {
    void attachCallback(BridgeViewCallback callback);

    io.reactivex.rxjava3.disposables.CompositeDisposable getCancellable();

    /**
     * The callback receives a Boolean with the outcome of the consent prompt.
     */
    void requestConsent(WebGroupShortInfo group, Function1<? super Boolean, Unit> callback);

    String getAppTitle();

    Activity getActivity();

    LifecycleListener getLifecycleListener();

    Function1<BridgeEvent, Unit> getResultCallback();

    Switchable getSettings();

    void showDialog(WebStoryBoxData storyBox);

    void setRefreshEnabled(boolean isRefreshEnabled);

    void setTitle(String title);

    /**
     * The varargs tail lets a caller pass zero or more ints after the intent.
     */
    void startActivityForResult(Intent intent, int... iArr);

    void requestPermissions(List<String> scopes);

    void shareContent(String str, String str2, String str3);

    /**
     * Both outcome callbacks are Kotlin functions, so the result comes back asynchronously:
     * onAdWatched takes no argument and onAdClosed receives a Throwable.
     */
    void showAd(long timeout, boolean requireAd, Function0<Unit> onAdWatched, Function1<? super Throwable, Unit> onAdClosed, boolean allowRedirect, boolean requestNonPersonalizedAd);

    void showConfirm(boolean isPayment, Function0 onConfirm);

    void detachCallback(BridgeViewCallback callback);

    /**
     * Notifies when the hosted view goes hidden or becomes shown.
     */
    interface LifecycleListener {
        void onHidden();

        void onShown();
    }

    void showError(String error);

    void openWithUrl(WebApiApplication webApiApplication, String str);

    void goBack();

    boolean isReady();

    void openApp(WebApiApplication webApiApplication, int i);

    void clearCache();

    void setVisibility(boolean animated, boolean updateBackInvoked);

    void finishActivity();

    void showSettings();

    void dismiss();

    void hideKeyboard();

    void reloadPage();

    void openAppForResult(WebApiApplication webApiApplication, int i);

    void reloadView();

    void showLoader();

    void sendEvent(String id, ShareMessage shareMessage);

    void hideLoader();

    void trackEvent(long received, long fetchTimeout, String id);

    void hideSplash();

    void handleJsBridgeRequest(OnboardingStepList onboardingStep, JsResultCallback result);

    void loadUrl(String url);

    void notifyReady();

    void requestPermissionsForApp(List<String> scopes, AppsCatalogModel application, WebApiApplication target);

    /**
     * A toggle with a readable and writable enabled state, returned by getSettings.
     */
    interface Switchable {
        boolean isEnabled();

        void setEnabled(boolean isEnabled);
    }

    final class DefaultImpls {
        // Replaces the arguments flagged in the mask with their default values.
        public static void showAd(BridgeView view, long timeout, boolean requireAd, Function0 onAdWatched, Function1 onAdClosed, boolean allowRedirect, int mask) {
            // Only bits 4, 8 and 0x10 are read, so timeout and requireAd always pass through
            // unchanged, and requestNonPersonalizedAd is always true. For example, mask 0x14 nulls
            // onAdWatched and forces allowRedirect to true, while onAdClosed is passed as given.
            view.showAd(timeout, requireAd, (mask & 4) != 0 ? null : onAdWatched, (mask & 8) != 0 ? null : onAdClosed, (mask & 0x10) != 0 ? true : allowRedirect,
                    true);
        }
    }
}
