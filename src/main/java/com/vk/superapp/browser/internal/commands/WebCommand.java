/*
 * Base for bridge commands. Subclasses implement handleRequest. The bridge, analytics and
 * permissions handler are public fields set from outside, and listeners read them when events
 * arrive. getRouter walks from the bridge through the component holder to the host view to reach
 * the CompositeDisposable that holds a command's subscriptions.
 */
package com.vk.superapp.browser.internal.commands;

import android.content.Intent;

import app.bridge.BridgeHostView;
import com.vk.superapp.base.js.bridge.VkUiPermissionsHandler;
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge;
import com.vk.superapp.browser.internal.utils.analytics.AnalyticsTracker;

import app.bridge.BridgeComponentHolder;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.bridge.messages.GroupSubscribeParams;

import org.json.JSONException;

public abstract class WebCommand {
	public AnalyticsTracker analytics;
	public JsVkBrowserCoreBridge bridge;
	public VkUiPermissionsHandler permissionsHandler;

	public abstract void handleRequest(String data);

	/** The other name the bridge's delegates give [handleRequest]. */
	public void execute(String data) {
		handleRequest(data);
	}

	/**
	 * Does nothing unless a subclass overrides it.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) throws JSONException {

    }
	public void onBind(GroupSubscribeParams obj) {

    }

	/**
	 * Returns null if the bridge, holder or view is missing, so callers must check the result
	 * before adding subscriptions.
	 */
	public final CompositeDisposable getRouter() {
        JsVkBrowserCoreBridge bridge = this.bridge;
        if (bridge != null) {
            BridgeComponentHolder holder = bridge.getComponentHolder();
            if (holder != null) {
                BridgeHostView view = holder.getBridgeView();
                if (view != null) {
                    return view.getCancellable();
                }
            }
        }
        return null;
    }

}
