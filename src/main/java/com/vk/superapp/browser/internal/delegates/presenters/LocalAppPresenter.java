/*
 * Presents a locally launched app from DraftLaunchParams, which has no catalogue entry. getApp and
 * getOpenedAt return null, the entry point is fixed to UNKNOWN, and the name doubles as the URL.
 * Headers, the draft and internal flags and the id come straight from the launch data.
 */
package com.vk.superapp.browser.internal.delegates.presenters;

import launch.LaunchParams;
import app.nav.UrlFragment;

import com.vk.superapp.api.dto.app.WebApiApplication;
import com.vk.superapp.browser.internal.utils.analytics.MiniAppEntryPoint;

import java.util.Map;

public final class LocalAppPresenter implements AppPresenter {
    public final LaunchParams.DraftLaunchParams data;
    public final MiniAppEntryPoint entryPoint = MiniAppEntryPoint.UNKNOWN;

    public LocalAppPresenter(LaunchParams.DraftLaunchParams draftLaunchParams) {
        this.data = draftLaunchParams;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return this.data.headers;
    }

    @Override
    public final boolean isDraft() {
        return this.data.draft;
    }

    @Override
    public final WebApiApplication getApp() {
        // Callers must handle null here, since no WebApiApplication backs a local app.
        return null;
    }

    @Override
    public final String getName() {
        return this.data.name;
    }

    @Override
    public final boolean isInstalled() {
        return false;
    }

    @Override
    public final String getUrl() {
        // The name is used as the address to load; a null name gives an empty URL rather than
        // null.
        String name = this.data.name;
        return name == null ? "" : name;
    }

    @Override
    public final MiniAppEntryPoint getEntryPoint() {
        return this.entryPoint;
    }

    @Override
    public final void setLaunchParams(UrlFragment urlFragment) {
    }

    @Override
    public final LaunchParams getData() {
        return this.data;
    }

    @Override
    public final boolean isFullscreen() {
        return false;
    }

    @Override
    public final boolean isInternal() {
        return this.data.internal;
    }

    @Override
    public final Long getOpenedAt() {
        return null;
    }

    @Override
    public final long getId() {
        return this.data.id;
    }
}
