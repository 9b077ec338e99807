/*
 * Answers a tap on the deny button of the phone-number sheet the same way dismissal is answered:
 * it reports USER_DENIED for GET_PHONE_NUMBER through the command's bridge and logs a
 * get_phone_number deny action.
 */
package com.vk.superapp.browser.internal.commands;

import com.vk.superapp.bridges.dto.WebAppBottomSheetData;
import com.vk.superapp.browser.internal.bridges.BridgeErrorReporter;
import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge;
import com.vk.superapp.browser.internal.utils.analytics.AnalyticsTracker;
import com.vk.superapp.core.errors.VkAppsErrors;

public final class GetPhoneNumberDenyListener implements WebAppBottomSheetData.ClickListener {
	public final VkUiGetPhoneNumberCommand command;

	public GetPhoneNumberDenyListener(VkUiGetPhoneNumberCommand getPhoneNumberCommand) {
		this.command = getPhoneNumberCommand;
	}

	@Override
	public final void onClick() {
		// The bridge is read when the click happens, not when the listener is built, so a command
		// bound later still gets the answer; a null bridge means the page gets no reply.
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
