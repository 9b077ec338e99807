package app.bridge;

import android.app.Activity;
import android.content.Intent;

import com.vk.superapp.browser.internal.bridges.JsApiEvent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.vk.superapp.base.js.bridge.data.BridgeEvent;
import web.group.WebGroupShortInfo;

import org.json.JSONObject;

import java.util.List;

/**
 * The view side of a mini app's screen that the bridge's handlers act on.
 */
public interface BridgeHostView {

    Activity getActivity();

    /** Holds the screen's running work; disposed when the screen closes. */
    CompositeDisposable getCancellable();

    default CompositeDisposable getDisposables() {
        return getCancellable();
    }

    void startActivityForResult(Intent intent, int... flags);

    /** {@link com.vk.superapp.base.js.bridge.BridgeView#attachCallback}: [callback] hears the screen's activity results. */
    void attachCallback(callback.BridgeViewCallback callback);

    /** {@link com.vk.superapp.base.js.bridge.BridgeView#detachCallback}: [callback] hears no more results. */
    void detachCallback(callback.BridgeViewCallback callback);

    /** Sends the page the client's own [event] with its [data]. */
    void sendEvent(JsApiEvent event, JSONObject data);

    /** Sends the page the device's current state (VKWebAppUpdateInfo). */
    void updateDeviceState();

    void denyNotifications();

    /** Asks the user whether the app may send notifications (VKWebAppAllowNotifications). */
    void askToAllowNotifications();

    /** Reports the page's own analytics event ([payload]: event_name, event_params, custom_user_id). */
    void trackEvent(long appId, long startTime, String payload);

    /** Turns the flashlight on or off; [onNoPermissions] runs when the camera may not be used. */
    void setFlashEnabled(boolean enabled, Function0<Unit> onNoPermissions);

    /** The screen's ad banner state. */
    BannerSettings getSettings();

    /** What the screen does with its page's close and sign-in events. */
    Function1<BridgeEvent, Unit> getResultCallback();

    /**
     * {@link com.vk.superapp.base.js.bridge.BridgeView#requestPermissions}, as VKWebAppShowActionMenu calls it:
     * opens the action menu without the rows named in [scopes] (the page's "disabled_actions").
     */
    void requestPermissions(List<String> scopes);

    /** Asks the user whether the app may see the private [group]; [callback] hears the answer. */
    void requestGroupAccess(WebGroupShortInfo group, Function1<Boolean, Unit> callback);

    /**
     * Shows the page's story box (VKWebAppShowStoryBox). This app has no story editor, so nothing
     * is shown and the page hears UNSUPPORTED_PLATFORM.
     */
    /** Shows the user [error], as a short message over the screen. */
    void showError(String error);

    default void showStoryBox(storybox.StoryBoxRequest request) {
    }
}
