/*
 * A common view of a mini app being opened, implemented here for catalogue apps and local
 * launches. Through it the browser asks for the URL, identity, flags and launch data without
 * knowing which kind of app it has.
 */
package com.vk.superapp.browser.internal.delegates.presenters;

import com.vk.superapp.api.dto.app.WebApiApplication;
import com.vk.superapp.browser.internal.utils.analytics.AnalyticsTracker;
import com.vk.superapp.browser.internal.utils.analytics.MiniAppEntryPoint;

import launch.LaunchParams;
import app.nav.UrlFragment;

import java.util.Map;

public interface AppPresenter {
    WebApiApplication getApp();

    Map<String, String> getHeaders();

    MiniAppEntryPoint getEntryPoint();

    long getId();

    Long getOpenedAt();

    String getName();

    String getUrl();

    boolean isDraft();

    boolean isInstalled();

    boolean isFullscreen();

    boolean isInternal();

    LaunchParams getData();

    /**
     * Implementations may ignore the fragment; the local presenter does.
     */
    void setLaunchParams(UrlFragment urlFragment);

    /** Records the user's answers to the app's requests; null while nothing tracks them. */
    default AnalyticsTracker getAnalytics() {
        return null;
    }
}
