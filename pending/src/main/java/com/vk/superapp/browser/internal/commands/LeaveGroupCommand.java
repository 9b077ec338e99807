package com.vk.superapp.browser.internal.commands;

import com.vk.auth.IndexedFunction1Consumer;
import com.vk.auth.verification.base.IndexedFunction1ConsumerVerification;
import com.vk.superapp.browser.internal.bridges.BridgeErrorReporter;
import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge;
import com.vk.superapp.core.errors.VkAppsErrors;
import com.vk.superapp.core.utils.WebLogger;

import bridges.SuperappBridges;
import io.reactivex.rxjava3.core.Observable;
import json.JsonHelpers;

import org.json.JSONObject;

public final class LeaveGroupCommand extends WebCommand {
    /**
     * Reports a LEAVE_GROUP result to the web app. It does nothing when the command has no bridge.
     */
    public static final void sendLeaveGroupResult(LeaveGroupCommand leaveGroupCommand) {
        JsVkBrowserCoreBridge jsBridge = leaveGroupCommand.bridge;
        if (jsBridge != null) {
            BridgeErrorReporter.DefaultImpls.reportResult$default(jsBridge, JsApiMethodType.LEAVE_GROUP, JsonHelpers.objectWith("result", "put(...)", true), null, null, 12);
        }
    }

    @Override
    public final void handleRequest(String data) {
        // Null input returns without any report, so the web app receives neither a result nor an
        // error.
        if (data == null) {
            return;
        }
        // leaveGroup runs inside the try, so a synchronous exception from it is reported as
        // INVALID_PARAMS, just like a missing or non-numeric group_id.
        try {
            leaveGroup(new JSONObject(data).getLong("group_id"));
        } catch (Exception e) {
            JsVkBrowserCoreBridge jsVkBrowserCoreBridge = this.bridge;
            if (jsVkBrowserCoreBridge != null) {
                BridgeErrorReporter.DefaultImpls.reportError$default(jsVkBrowserCoreBridge, JsApiMethodType.LEAVE_GROUP, VkAppsErrors.Client.INVALID_PARAMS, null, null, null, null, 60);
            }
            WebLogger.logThrowable(e);
        }
    }

    public final void leaveGroup(long groupId) {
        Observable observable = SuperappBridges.getApiBridge().groups.leaveGroup(groupId);
        LeaveGroupSheetListener leaveGroupSheetListener = new LeaveGroupSheetListener(this);
        kd.l_2 disposable = observable.m(new IndexedFunction1ConsumerVerification(leaveGroupSheetListener, 2), new IndexedFunction1Consumer(new LeaveGroupFailureHandler(this), 2));
        // When getRouter returns null, the disposable is built but not handed to any router.
        fd.b_2 compositeDisposable = getRouter();
        if (compositeDisposable != null) {
            compositeDisposable.b(disposable);
        }
    }
}
