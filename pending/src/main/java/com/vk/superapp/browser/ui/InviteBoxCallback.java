/*
 * Handles the user's answer to an invite box shown by a browser view. Confirming sends the invite
 * through the API bridge with the view's app id and the stored user id and text, shows progress
 * while the request runs, and routes the outcome to success and error handlers bound to the same
 * view. Cancelling fails SHOW_INVITE_BOX on the page's JS bridge with USER_DENIED. Dismissing does
 * nothing, so no answer reaches the page on that path.
 */
package com.vk.superapp.browser.ui;

import Ca.SuperappBridgeHelper;

import com.vk.auth.satauth.Function1Consumer;
import com.vk.auth.verification.base.LambdaConsumer;
import com.vk.dto.common.id.UserId;
import com.vk.superapp.bridges.SuperappUiRouterBridge;
import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.core.errors.VkAppsErrors;
import com.vk.superapp.core.extensions.ProgressDialogExtKt;

import io.reactivex.rxjava3.core.Observable;

import kd.Disposable;

public final class InviteBoxCallback implements SuperappUiRouterBridge.InviteCallback {
    public final VkBrowserView browserView;
    public final UserId userId;
    public final String text;

    public InviteBoxCallback(VkBrowserView vkBrowserView, UserId userId, String text) {
        this.browserView = vkBrowserView;
        this.userId = userId;
        this.text = text;
    }

    @Override
    public final void onConfirm() {
        VkBrowserView vkBrowserView = this.browserView;
        // withProgress wraps the send request, so the progress UI is tied to the view's context
        // for as long as the Observable runs.
        Observable observable = ProgressDialogExtKt.withProgress(
                SuperappBridgeHelper.getApiBridge().apps.sendInvite(vkBrowserView.dataProvider.getAppId(), this.userId, this.text),
                vkBrowserView.context, null, 6);
        VkBrowserView$InviteBoxSuccessHandler inviteBoxSuccessHandler = new VkBrowserView$InviteBoxSuccessHandler(vkBrowserView);
        LambdaConsumer successConsumer = new LambdaConsumer(inviteBoxSuccessHandler, 6);
        VkBrowserView$InviteBoxErrorHandler inviteBoxErrorHandler = new VkBrowserView$InviteBoxErrorHandler(vkBrowserView);
        Disposable disposable = observable.subscribe(successConsumer, new Function1Consumer(inviteBoxErrorHandler, 6));
        // The subscription goes into the view's disposables, so that collection owns it and it is
        // not left unreferenced.
        vkBrowserView.disposables.add(disposable);
    }

    @Override
    public final void onCancel() {
        this.browserView.jsBridge.sendFailure(JsApiMethodType.SHOW_INVITE_BOX, VkAppsErrors.Client.USER_DENIED, null);
    }

    @Override
    public final void onDismiss() {
    }
}
