package com.vk.superapp.browser.internal.commands;

import com.vk.auth.IndexedFunction1ConsumerAlt;
import com.vk.auth.IndexedFunction1ConsumerSecond;
import com.vk.superapp.bridges.dto.WebAppBottomSheetData;

import bridges.SuperappBridges;
import web.group.WebGroupShortInfo;

import io.reactivex.rxjava3.core.Observable;

/**
 * Confirms leaving the group. The argument passed to leaveGroupAsync comes from
 * request.info.timestamp.
 */
public final class LeaveGroupAllowListener implements WebAppBottomSheetData.ClickListener {
	public final LeaveGroupCommand command;
	public final WebGroupShortInfo request;

	public LeaveGroupAllowListener(LeaveGroupCommand leaveGroupCommand, WebGroupShortInfo webGroupShortInfo) {
		this.command = leaveGroupCommand;
		this.request = webGroupShortInfo;
	}

	@Override
	public final void onClick() {
		Observable leaveGroupAsync = SuperappBridges.getApiBridge().groups.leaveGroupAsync(this.request.info.timestamp);
		LeaveGroupSuccessHandler leaveGroupSuccessHandler = new LeaveGroupSuccessHandler(this.command);
		// Unlike JoinGroupListener.onPositive, the call is set up before the router check and
		// regardless of its result; a null router only means the result is not handed to it. No
		// analytics is tracked here.
		kd.l_2 subscribe = leaveGroupAsync.m(new IndexedFunction1ConsumerAlt(leaveGroupSuccessHandler, 3), new IndexedFunction1ConsumerSecond(new LeaveGroupBridgeErrorHandlerAlt(this.command), 3));
		fd.b_2 router = this.command.getRouter();
		if (router != null) {
            router.b(subscribe);
        }
	}
}
