/*
 * Handles dismissal of the phone-number bottom sheet. It tells the mini app's page that the user
 * refused, then records a deny action. Both steps read the owning command's fields when the sheet
 * is dismissed, so a command whose bridge or tracker is still null skips that step.
 */
package com.vk.superapp.browser.internal.commands;

import com.vk.superapp.bridges.dto.WebAppBottomSheetData;
import com.vk.superapp.browser.internal.bridges.BridgeErrorReporter;
import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge;
import com.vk.superapp.browser.internal.utils.analytics.AnalyticsTracker;
import com.vk.superapp.core.errors.VkAppsErrors;

public final class GetPhoneNumberCancelListener implements WebAppBottomSheetData.OnCancelListener {
	/**
	 * Shared with the command that opened the sheet; only its bridge and analytics fields are
	 * read.
	 */
	public final VkUiGetPhoneNumberCommand command;

	public GetPhoneNumberCancelListener(VkUiGetPhoneNumberCommand getPhoneNumberCommand) {
		this.command = getPhoneNumberCommand;
	}

	@Override
	public final void onCancel() {
		JsVkBrowserCoreBridge jsVkBrowserCoreBridge = this.command.bridge;
		if (jsVkBrowserCoreBridge != null) {
			BridgeErrorReporter.reportError(jsVkBrowserCoreBridge, JsApiMethodType.GET_PHONE_NUMBER, VkAppsErrors.Client.USER_DENIED);
		}
		AnalyticsTracker analyticsTracker = this.command.analytics;
		if (analyticsTracker != null) {
			analyticsTracker.trackAction("get_phone_number", "deny");
		}
	}
}
