/*
 * Reports USER_DENIED for LEAVE_GROUP to the page when the leave-group sheet is dismissed; unlike
 * the phone-number and join-group listeners, it records no analytics action.
 */
package com.vk.superapp.browser.internal.commands;

import com.vk.superapp.bridges.dto.WebAppBottomSheetData;
import com.vk.superapp.browser.internal.bridges.BridgeErrorReporter;
import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge;
import com.vk.superapp.core.errors.VkAppsErrors;

public final class LeaveGroupCancelListener implements WebAppBottomSheetData.OnCancelListener {
	public final LeaveGroupCommand command;

	public LeaveGroupCancelListener(LeaveGroupCommand leaveGroupCommand) {
		this.command = leaveGroupCommand;
	}

	@Override
	public final void onCancel() {
		// Read when the sheet is dismissed; if the command has no bridge by then, the page gets no
		// answer.
		JsVkBrowserCoreBridge jsVkBrowserCoreBridge = this.command.bridge;
		if (jsVkBrowserCoreBridge != null) {
            BridgeErrorReporter.reportError(jsVkBrowserCoreBridge, JsApiMethodType.LEAVE_GROUP, VkAppsErrors.Client.USER_DENIED);
        }
	}
}
