package app.bridge;

import android.app.Activity;
import android.net.Uri;

import com.vk.superapp.api.dto.app.WebApiApplication;
import com.vk.superapp.browser.internal.commands.controller.VkUiCommandsController;
import com.vk.superapp.navigation.VkBridgeAnalytics;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * The screen a mini app's bridge is attached to, as the bridge's handlers see it: the app's id,
 * the commands that answer the page's requests, the view that shows it and its analytics.
 * Several names stand for one member, each as its callers name it.
 */
public interface BridgeComponentHolder {

    long getAppId();

    /** The app's id, under the name most readers use (JsDeviceDelegate puts it as "app_id"). */
    default long getElapsedTime() {
        return getAppId();
    }

    default long elapsedTime() {
        return getAppId();
    }

    VkUiCommandsController getCommandProvider();

    default VkUiCommandsController commandProvider() {
        return getCommandProvider();
    }

    default VkUiCommandsController getCommands() {
        return getCommandProvider();
    }

    default VkUiCommandsController getCommandsController() {
        return getCommandProvider();
    }

    BridgeHostView getBridgeView();

    default BridgeHostView getView() {
        return getBridgeView();
    }

    default BridgeHostView view() {
        return getBridgeView();
    }

    default BridgeHostView bridgeView() {
        return getBridgeView();
    }

    default BridgeHostView getUiHost() {
        return getBridgeView();
    }

    VkBridgeAnalytics getAnalytics();

    /** The app the screen shows; null for a page opened by its address alone. */
    WebApiApplication getApplication();

    /** The activity that shows the screen; null once it is gone. */
    Activity getHost();

    /** Where the user came to the app from, as the page last set it; null when not set. */
    String getReferrer();

    void setReferrer(String referrer);

    /** The screen's method analytics, as the post box names them. */
    default VkBridgeAnalytics getAnalyticsTracker() {
        return getAnalytics();
    }

    /** {@link #toParams}, as the wall post box names it. */
    default String encodeParams(JSONObject request) {
        return toParams(request);
    }

    /** Whether the page the screen shows came over https. */
    boolean isSecure();

    /** The user a story box of the page is made for: the signed-in user. */
    default long getOwnerId() {
        return bridges.SuperappBridges.getAuthBridge().getUserId().getValue();
    }

    /** A pay form request's "params" as the wallet's address goes on with them: "&key=value" each. */
    default String toParams(JSONObject request) {
        JSONObject params = request.optJSONObject("params");
        StringBuilder out = new StringBuilder();
        if (params != null) {
            for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                String key = keys.next();
                out.append('&').append(Uri.encode(key)).append('=').append(Uri.encode(String.valueOf(params.opt(key))));
            }
        }
        return out.toString();
    }
}
