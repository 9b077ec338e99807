/*
 * Keeps a volatile list of VkAuthAppScope, so a reference written on one thread is visible to
 * reads on others.
 */
package com.vk.auth.ui.subapp;

import auth.model.VkAuthAppScope;

import java.util.List;

public final class SubAppsHolder {
    public volatile List<VkAuthAppScope> subApps;
}
