/*
 * Answers a tap on the deny button of the leave-group sheet with USER_DENIED for LEAVE_GROUP,
 * matching the cancel listener; no request is sent and nothing is tracked.
 */
package com.vk.superapp.browser.internal.commands;

import com.vk.superapp.bridges.dto.WebAppBottomSheetData;
import com.vk.superapp.browser.internal.bridges.BridgeErrorReporter;
import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge;
import com.vk.superapp.core.errors.VkAppsErrors;

public final class LeaveGroupDenyListener implements WebAppBottomSheetData.ClickListener {
	public final LeaveGroupCommand command;

	public LeaveGroupDenyListener(LeaveGroupCommand leaveGroupCommand) {
		this.command = leaveGroupCommand;
	}

	@Override
	public final void onClick() {
		// Without a bridge, the refusal is dropped with no reply.
		JsVkBrowserCoreBridge jsVkBrowserCoreBridge = this.command.bridge;
		if (jsVkBrowserCoreBridge != null) {
			BridgeErrorReporter.reportError(jsVkBrowserCoreBridge, JsApiMethodType.LEAVE_GROUP, VkAppsErrors.Client.USER_DENIED);
		}
	}
}
