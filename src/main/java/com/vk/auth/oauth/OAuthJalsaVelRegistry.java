/*
 * At class load, builds a map from each service in OAuthProviders.jalsaVelProviders to a
 * ProviderInfo wrapping its class name. It also holds a client map that starts empty.
 */
package com.vk.auth.oauth;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

import com.vk.jalsavel.client.JalsaVelInfoProvider;

public final class OAuthJalsaVelRegistry {
    public static final HashMap<VkOAuthService, JalsaVelInfoProvider> jalsaVelClients;
    public static final LinkedHashMap providerInfos;

    static {
        HashMap<VkOAuthService, JalsaVelInfoProvider> hashMap = new HashMap<>(1);
        jalsaVelClients = hashMap;
        Map<VkOAuthService, String> map = OAuthProviders.jalsaVelProviders;
        // Sizing the map with mapCapacity lets it hold every copied entry without rehashing.
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
        for (Map.Entry<VkOAuthService, String> entry : map.entrySet()) {
            linkedHashMap.put(entry.getKey(), new ProviderInfo(entry.getValue()));
        }
        providerInfos = linkedHashMap;
    }
}
