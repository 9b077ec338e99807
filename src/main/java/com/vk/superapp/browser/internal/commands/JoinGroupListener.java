/*
 * Reacts to the three outcomes of the join-group confirmation dialog. A positive answer starts an
 * asynchronous join request and passes its result to success and error handlers, which also
 * receive the command and group id. Negative and cancel both report USER_DENIED for JOIN_GROUP and
 * log a deny action. The join is only started while the command can supply a CompositeDisposable,
 * which holds the request's subscription.
 */
package com.vk.superapp.browser.internal.commands;

import com.vk.superapp.api.contract.GroupContracts;
import com.vk.superapp.bridges.dto.WebAppBottomSheetData;
import com.vk.superapp.browser.internal.bridges.BridgeErrorReporter;
import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge;
import com.vk.superapp.browser.internal.utils.analytics.AnalyticsTracker;
import com.vk.superapp.core.errors.VkAppsErrors;

import bridges.SuperappBridges;
import web.group.WebGroupInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class JoinGroupListener implements WebAppBottomSheetData.DialogCallback {
	public final VkUiJoinGroupCommand command;
	/**
	 * Passed on to the success and error handlers; the join request itself is built from the info
	 * object's timestamp, not from this id.
	 */
	public final String groupId;
	public final WebGroupInfo request;

	public JoinGroupListener(VkUiJoinGroupCommand vkUiJoinGroupCommand, WebGroupInfo webGroupInfo, String groupId) {
		this.command = vkUiJoinGroupCommand;
		this.request = webGroupInfo;
		this.groupId = groupId;
	}

	@Override
	public final void onPositive() {
		// A null router means no host view is reachable; then no join is sent, but the allow
		// action below is still tracked.
		CompositeDisposable router = this.command.getRouter();
		if (router != null) {
			Observable<Boolean> joinGroup = GroupContracts.joinGroup(SuperappBridges.getApiBridge().getGroups(), this.request.getTimestamp());
			// runs JoinGroupNoOpHandler for every emitted item, other events pass through unchanged
			Observable<Boolean> observable = joinGroup.doOnNext(JoinGroupNoOpHandler.INSTANCE::invoke);
			JoinGroupSuccessHandler joinGroupSuccessHandler = new JoinGroupSuccessHandler(this.command, this.groupId);
			// Adding the subscription to the router lets the host dispose it, so the result is
			// dropped if the host disposes the container before the call ends.
			router.add(observable.subscribe(joinGroupSuccessHandler::invoke, new JoinGroupErrorHandler(this.command, this.groupId)::invoke));
		}
		AnalyticsTracker analyticsTracker = this.command.analytics;
		if (analyticsTracker != null) {
			analyticsTracker.trackAction("join_group", "allow");
		}
	}

	@Override
	public final void onNegative() {
		JsVkBrowserCoreBridge jsVkBrowserCoreBridge = this.command.bridge;
		if (jsVkBrowserCoreBridge != null) {
			BridgeErrorReporter.reportError(jsVkBrowserCoreBridge, JsApiMethodType.JOIN_GROUP, VkAppsErrors.Client.USER_DENIED);
		}
		AnalyticsTracker analyticsTracker = this.command.analytics;
		if (analyticsTracker != null) {
			analyticsTracker.trackAction("join_group", "deny");
		}
	}

	/**
	 * Dismissal is handled the same as the negative button, so the page gets the same denial
	 * either way.
	 */
	@Override
	public final void onCancel() {
		JsVkBrowserCoreBridge jsVkBrowserCoreBridge = this.command.bridge;
		if (jsVkBrowserCoreBridge != null) {
			BridgeErrorReporter.reportError(jsVkBrowserCoreBridge, JsApiMethodType.JOIN_GROUP, VkAppsErrors.Client.USER_DENIED);
		}
		AnalyticsTracker analyticsTracker = this.command.analytics;
		if (analyticsTracker != null) {
			analyticsTracker.trackAction("join_group", "deny");
		}
	}
}
