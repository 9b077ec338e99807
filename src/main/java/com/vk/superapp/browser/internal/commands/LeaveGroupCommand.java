/*
 * Handles the page's leave-group request. handleRequest parses a JSON payload for group_id, and
 * leaveGroup fetches the group's short info asynchronously and hands it to
 * LeaveGroupSheetCallback. sendLeaveGroupResult answers the page with {"result": true} for
 * LEAVE_GROUP. Malformed input is answered with INVALID_PARAMS instead of being thrown.
 */
package com.vk.superapp.browser.internal.commands;

import com.vk.superapp.browser.internal.bridges.BridgeErrorReporter;
import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge;
import com.vk.superapp.core.errors.VkAppsErrors;
import com.vk.superapp.core.utils.WebLogger;

import bridges.SuperappBridges;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import web.group.WebGroupShortInfo;

import org.json.JSONObject;

public final class LeaveGroupCommand extends WebCommand {
    public final void sendLeaveGroupResult() {
        JsVkBrowserCoreBridge jsBridge = this.bridge;
        if (jsBridge != null) {
            BridgeErrorReporter.reportResult(jsBridge, JsApiMethodType.LEAVE_GROUP, new JSONObject(java.util.Collections.singletonMap("result", true)));
        }
    }

    @Override
    public final void handleRequest(String data) {
        // A null payload returns without any answer to the page, unlike malformed JSON below.
        if (data == null) {
            return;
        }
        // Unparsable JSON and a missing or non-numeric group_id both throw here, for example {} or
        // {"group_id":"abc"}. Exceptions thrown synchronously inside leaveGroup are caught and
        // reported the same way.
        try {
            leaveGroup(new JSONObject(data).getLong("group_id"));
        } catch (Exception e) {
            JsVkBrowserCoreBridge jsVkBrowserCoreBridge = this.bridge;
            if (jsVkBrowserCoreBridge != null) {
                BridgeErrorReporter.reportError(jsVkBrowserCoreBridge, JsApiMethodType.LEAVE_GROUP, VkAppsErrors.Client.INVALID_PARAMS);
            }
            WebLogger.INSTANCE.logThrowable(e);
        }
    }

    public final void leaveGroup(long groupId) {
        Observable<WebGroupShortInfo> observable = SuperappBridges.getApiBridge().getGroups().leaveGroup(groupId);
        LeaveGroupSheetCallback leaveGroupSheetListener = new LeaveGroupSheetCallback(this);
        // Failures of this lookup go to LeaveGroupBridgeErrorHandler, not to the Alt handler that
        // handles the leave call itself.
        Disposable disposable = observable.subscribe(leaveGroupSheetListener::invoke, new LeaveGroupBridgeErrorHandler(this)::invoke);
        CompositeDisposable compositeDisposable = getRouter();
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
    }
}
