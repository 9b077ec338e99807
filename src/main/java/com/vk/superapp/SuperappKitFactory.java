/*
 * Builds the superapp's bridge set: a Builder constructs one instance of each bridge from a kit
 * config, and picks the analytics and advertisement bridges by what can be created at runtime.
 * createAnalytics turns an analytics config into either a MyTracker bridge or a no-op one. It
 * throws when tracking is on but no tracker ID is set, which also aborts Builder construction.
 */
package com.vk.superapp;

import com.vk.superapp.advertisement.bridges.DefaultSuperappAdBridge;
import com.vk.superapp.analytics.MyTrackerAnalytics;
import com.vk.superapp.analytics.MyTrackerAnalyticsConfig;
import com.vk.superapp.analytics.NoOpAnalytics;
import com.vk.superapp.bridges.AdBridge;
import com.vk.superapp.bridges.AuthResultCallbacks;
import com.vk.superapp.bridges.DeviceBridge;
import com.vk.superapp.bridges.JsBridge;
import com.vk.superapp.bridges.NoOpAdvertisementBridge;
import com.vk.superapp.bridges.RecyclerPositionSaver;
import com.vk.superapp.bridges.SessionBridge;
import com.vk.superapp.bridges.ShareBridge;
import com.vk.superapp.bridges.SuperappAnalyticsBridge;

import com.vk.superapp.bridges.SuperappSvgQrBridge;
import network.NetworkBridge;
import support.ApiMapper;
import support.CacheStore;
import ui.DefaultInternalUiBridge;

public final class SuperappKitFactory {

    public static final SuperappKitFactory INSTANCE = new SuperappKitFactory();

    public static final class Builder {
        public final AuthResultCallbacks authBridge;
        public final ApiMapper threadBridge;
        public final DeviceBridge deviceBridge;
        public final CacheStore cacheBridge;
        public final JsBridge jsBridge;
        public final NetworkBridge networkBridge;
        public final DefaultInternalUiBridge uiBridge;
        public final RecyclerPositionSaver storageBridge;
        public final SessionBridge sessionBridge;
        public final ShareBridge shareBridge;
        public final SuperappAnalyticsBridge analyticsBridge;
        public final AdBridge advertisementBridge;
        public final SuperappSvgQrBridge imageBridge;
        public final io.sentry.config.KindConfig sentryConfig;
        public final String appId;

        /**
         * Only the analytics settings are read from the config; every other bridge is built fresh
         * with fixed arguments.
         */
        public Builder(final SuperappKitConfig config) {
            this.jsBridge = new JsBridge();
            this.authBridge = new AuthResultCallbacks();
            this.cacheBridge = new CacheStore(7);
            this.threadBridge = new ApiMapper(15);
            // Throws IllegalStateException from here when tracking is enabled but no tracker ID is
            // set.
            this.analyticsBridge = SuperappKitFactory.createAnalytics(config.getAnalytics());
            this.uiBridge = new DefaultInternalUiBridge(1);
            this.deviceBridge = new DeviceBridge();
            this.networkBridge = new NetworkBridge(9);
            this.storageBridge = new RecyclerPositionSaver();

            this.imageBridge = new SuperappSvgQrBridge(9);
            this.advertisementBridge = createAdBridge();
            this.sentryConfig = new io.sentry.config.KindConfig(16);
            this.appId = new String();
            this.sessionBridge = new SessionBridge();
            this.shareBridge = new ShareBridge();
        }

        /**
         * Any Throwable from constructing the default ad bridge, including a class-loading error,
         * falls back to the no-op bridge, so this never returns null.
         */
        private AdBridge createAdBridge() {
            try {
                return new DefaultSuperappAdBridge(null, 1, null);
            } catch (Throwable ignored) {
            }
            return new NoOpAdvertisementBridge();
        }
    }

    public static final SuperappAnalyticsBridge createAnalytics(final MyTrackerAnalyticsConfig config) {
        // Checked first, so a config with tracking disabled needs no tracker ID.
        if (config.getTrackingDisabled()) {
            return NoOpAnalytics.INSTANCE;
        }
        if (config.getTrackerId() == null) {
            throw new IllegalStateException("You should either provide MyTracker ID or disable " +
                "analytics via disableMyTrackerAnalytics()");
        }

        MyTrackerAnalytics analytics = null;
        // A failure here is not rethrown: with tracking on, an ID set and a throwing constructor,
        // the result is the no-op bridge, the same as with tracking disabled.
        try {
            analytics = new MyTrackerAnalytics(config);
        } catch (Throwable ignored) {
            //ignore
        }
        if (analytics != null) {
            return analytics;
        } else {
            return NoOpAnalytics.INSTANCE;
        }
    }

}
