/*
 * Presents a catalogue mini app described by WebLaunchParams. Most getters forward to the launch
 * data or its app. getUrl builds the address to load from the default domain, the app id, an
 * optional catalogue id and an optional fragment set through setLaunchParams. It never reports
 * itself as a draft or internal app and supplies no extra headers.
 */
package com.vk.superapp.browser.internal.delegates.presenters;

import app.client.connection.Checks;
import launch.LaunchParams;
import app.nav.UrlFragment;

import com.vk.superapp.api.dto.app.WebApiApplication;
import com.vk.superapp.browser.internal.utils.analytics.MiniAppEntryPoint;

import java.util.Map;

import kotlin.text.StringsKt;

public final class ApiAppPresenter implements AppPresenter {
    /**
     * Must be assigned before use, because most getters dereference it or its app without a null
     * check.
     */
    public LaunchParams.WebLaunchParams data;
    public UrlFragment launchParams;

    @Override
    public final Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public final boolean isDraft() {
        return false;
    }

    @Override
    public final WebApiApplication getApp() {
        return this.data.app;
    }

    @Override
    public final boolean isInstalled() {
        return this.data.app.isInstalled();
    }

    @Override
    public final String getUrl() {
        WebApiApplication app = this.data.app;
        long catalogId = app.catalogId;
        String empty = "";
        // A zero catalogue id adds nothing; a catalogue id of 42 becomes the suffix _42.
        String catalogSuffix = catalogId != 0L ? "_" + catalogId : "";
        UrlFragment urlFragment = this.launchParams;
        String fragment = null;
        if (urlFragment != null) {
            fragment = urlFragment.getValue();
        }
        // A null or whitespace-only fragment adds no hash part.
        String hash = fragment != null && !StringsKt.isBlank(fragment) ? androidx.compose.foundation.layout.ApiResponseParser.concat("#", fragment) : empty;
        String domain = Checks.INSTANCE.getDefaultDomain();
        long id = app.getId();
        return new StringBuilder("https://").append(domain).append("/app").append(id).append(catalogSuffix).append(hash).toString();
    }

    @Override
    public final MiniAppEntryPoint getEntryPoint() {
        return this.data.entryPoint;
    }

    @Override
    public final void setLaunchParams(UrlFragment urlFragment) {
        this.launchParams = urlFragment;
    }

    @Override
    public final LaunchParams getData() {
        return this.data;
    }

    @Override
    public final boolean isFullscreen() {
        return this.data.app.fullscreen;
    }

    @Override
    public final boolean isInternal() {
        return false;
    }

    @Override
    public final Long getOpenedAt() {
        return this.data.openedAt;
    }

    @Override
    public final String getName() {
        return this.data.name;
    }

    @Override
    public final long getId() {
        return this.data.app.getId();
    }
}
