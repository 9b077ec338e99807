/*
 * Builds the default device ID provider list from an advertising-ID provider and a Huawei
 * provider. Each one is looked up defensively, so a provider that cannot be obtained becomes a
 * null entry rather than an error.
 */
package com.vk.superapp;

import com.vk.core.deviceid.core.DeviceIdProvider;
import com.vk.superapp.deviceid.huawei.VkHuaweiDeviceIdProvider;

import identifiers.AdvertisingIdProvider;
import providers.DeviceIdProviders;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class DefaultDeviceIdProviders {

    public static DeviceIdProviders createDefaultProviders() {
        final DeviceIdProvider[] providers = new DeviceIdProvider[2];
        // Slot order fixes list order: the advertising-ID provider comes first and the Huawei
        // provider second, with a null left in place of either one that could not be obtained.
        providers[0] = createGaidProvider();
        ((Object[]) providers)[1] = createHmsProvider();
        final ArrayList list = CollectionsKt.arrayListOf(providers);
        return new DeviceIdProviders(list);
    }

    // Returns null when the provider is not available at runtime.
    private static AdvertisingIdProvider createGaidProvider() {
        try {
            return AdvertisingIdProvider.INSTANCE;
        } catch (Throwable ignored) {
            return null;
        }
    }

    // Returns null when the provider is not available at runtime.
    private static VkHuaweiDeviceIdProvider createHmsProvider() {
        try {
            return VkHuaweiDeviceIdProvider.INSTANCE;
        } catch (Throwable ignored) {
            return null;
        }
    }

}
