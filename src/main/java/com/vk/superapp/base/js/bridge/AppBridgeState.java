package com.vk.superapp.base.js.bridge;

import com.vk.superapp.api.dto.app.WebApiApplication;
import com.vk.superapp.navigation.MiniAppOpenTracker;
import com.vk.superapp.navigation.VkBridgeAnalytics;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * The contract for the state of a mini app hosted in a JS bridge. It exposes the current and
 * launching application, the view, analytics, navigation, headers and permission handling, plus
 * flags for visibility, loading, pause and UI readiness. Mutators set the application, the
 * referrer and silent mode, and three methods clear, reset or refresh the state.
 */
public interface AppBridgeState {
    WebApiApplication getApplication();

    VkBridgeAnalytics getAnalytics();

    long getElapsedTime();

    MiniAppOpenTracker getNavigator();

    Map<String, String> getHeaders();

    /**
     * Boxed, so an implementation may return null where no timestamp exists.
     */
    Long getTimestamp();

    WebApiApplication getLaunchApp();

    /**
     * A raw ArrayList with no element type declared, so callers must cast what they take out.
     */
    ArrayList getPendingRequests();

    VkUiPermissionsHandler getPermissionsHandler();

    String getReferrer();

    String getSource();

    String getTitle();

    String getCurrentUrl();

    String getLocale();

    String getUrl();

    BridgeView getView();

    boolean isBackAllowed();

    boolean isFullscreen();

    boolean isInteractive();

    boolean isLoading();

    boolean isNotificationsEnabled();

    boolean isPaused();

    boolean isSecure();

    boolean isSettingsOpen();

    boolean isUiReady();

    boolean isVisible();

    /**
     * Reads a referrer value out of the given JSON object and returns it as a string.
     */
    String parseReferrer(JSONObject jSONObject);

    void setApplication(WebApiApplication webApiApplication);

    void setReferrer(String str);

    void setSilentMode(boolean z);

    void clearState();

    void resetState();

    void refreshState();

    /**
     * Declared separately from the visibility, pause and readiness flags, so it need not equal any
     * one of them.
     */
    boolean isActive();
}
