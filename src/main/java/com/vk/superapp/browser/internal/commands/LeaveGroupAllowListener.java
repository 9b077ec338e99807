/*
 * Carries out leaving a group once the user accepts the sheet. It sends the asynchronous leave
 * request, keyed by the group info's timestamp, and routes the boolean result or the error to
 * handlers bound to the command.
 */
package com.vk.superapp.browser.internal.commands;

import com.vk.superapp.bridges.dto.WebAppBottomSheetData;

import bridges.SuperappBridges;
import web.group.WebGroupShortInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class LeaveGroupAllowListener implements WebAppBottomSheetData.ClickListener {
	public final LeaveGroupCommand command;
	public final WebGroupShortInfo request;

	public LeaveGroupAllowListener(LeaveGroupCommand leaveGroupCommand, WebGroupShortInfo webGroupShortInfo) {
		this.command = leaveGroupCommand;
		this.request = webGroupShortInfo;
	}

	@Override
	public final void onClick() {
		Observable<Boolean> leaveGroupAsync = SuperappBridges.getApiBridge().getGroups().leaveGroupAsync(this.request.getInfo().getTimestamp());
		LeaveGroupResultHandler leaveGroupSuccessHandler = new LeaveGroupResultHandler(this.command);
		// Subscribing starts the request at once; the router check below only decides whether the
		// host can dispose this subscription.
		Disposable subscribe = leaveGroupAsync.subscribe(leaveGroupSuccessHandler::invoke, new LeaveGroupBridgeErrorHandlerAlt(this.command)::invoke);
		CompositeDisposable router = this.command.getRouter();
		if (router != null) {
            router.add(subscribe);
        }
	}
}
