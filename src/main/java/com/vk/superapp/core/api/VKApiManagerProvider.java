/*
 * Two ways to obtain a VKApiManager behind one abstract createManager call. One hands the call to
 * a supplied function. The other builds an ExternalApiManager from a supplied config and runs an
 * initializer on it before returning it.
 */
package com.vk.superapp.core.api;

import com.vk.api.external.ExternalApiManager;
import com.vk.api.sdk.VKApiConfig;
import com.vk.api.sdk.VKApiManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * A provider of {@link VKApiManager}.
 */
public abstract class VKApiManagerProvider {

    public abstract VKApiManager createManager();

    public static final class DirectManagerProvider extends VKApiManagerProvider {
        public final Function0<VKApiManager> managerProvider;

        public DirectManagerProvider(Function0<? extends VKApiManager> managerProvider) {
            // The wildcard is narrowed for storage; the function is only ever read from, so it
            // still just yields managers.
            this.managerProvider = (Function0<VKApiManager>) managerProvider;
        }

        @Override
        public final VKApiManager createManager() {
            return managerProvider.invoke();
        }
    }

    public static final class ExternalManagerProvider extends VKApiManagerProvider {
        public final Function0<VKApiConfig> configProvider;
        public final Function1<VKApiManager, Unit> managerInitializer;

        public ExternalManagerProvider(Function0<VKApiConfig> configProvider,
                Function1<? super VKApiManager, Unit> managerInitializer) {
            this.configProvider = configProvider;
            this.managerInitializer = (Function1<VKApiManager, Unit>) managerInitializer;
        }

        @Override
        public final VKApiManager createManager() {
            // The config is fetched again on each call, so each new manager gets whatever config
            // the supplier gives at that moment.
            VKApiConfig config = configProvider.invoke();
            ExternalApiManager manager = new ExternalApiManager(config);
            // The initializer runs before the manager is returned, so callers receive it already
            // set up.
            managerInitializer.invoke(manager);
            return manager;
        }
    }
}
