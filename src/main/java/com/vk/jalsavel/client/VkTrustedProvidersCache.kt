/*
 * Holds the list of trusted providers fetched from the API bridge, caching it in memory and also
 * writing it to private shared preferences as a JSON array. A hard-coded default list is kept
 * alongside it.
 */
package com.vk.jalsavel.client

import android.content.Context
import android.content.SharedPreferences
import bridges.SuperappBridges
import com.vk.superapp.api.core.SuperappApiCore
import io.reactivex.rxjava3.core.Single
import app.client.connection.Checks
import org.json.JSONObject
import trusted.TrustedProvider

object VkTrustedProvidersCache {

    /**
     * Set only by a successful loadProviders call. A failed fetch leaves it null.
     */
    var cachedProviders: List<TrustedProvider>? = null

    /**
     * Three packages, each listed twice with the same weight and two different hash strings.
     */
    val TRUSTED_PROVIDERS = listOf(
        listOf(
            TrustedProvider("com.vkontakte.android", "48761eef50ee53afc4cc9c5f10e6bde7f8f5b82f", 3),
            TrustedProvider("com.vkontakte.android", "86259288a43f6c409a922bc3ce40ba08085bbadb", 3)
        ),
        listOf(
            TrustedProvider("com.vk.im", "48761eef50ee53afc4cc9c5f10e6bde7f8f5b82f", 2),
            TrustedProvider("com.vk.im", "86259288a43f6c409a922bc3ce40ba08085bbadb", 2)
        ),
        listOf(
            TrustedProvider("com.vk.calls", "48761eef50ee53afc4cc9c5f10e6bde7f8f5b82f", 1),
            TrustedProvider("com.vk.calls", "86259288a43f6c409a922bc3ce40ba08085bbadb", 1)
        )
    ).flatten()

    /**
     * Triggers a fetch only while nothing is held in memory, and ignores both the result and any
     * error. After a failed fetch, the next refresh tries again.
     */
    fun refresh() {
        if (cachedProviders == null) {
            loadProviders()
                .subscribe({}, {})
        }
    }

    fun loadProviders(): Single<List<TrustedProvider>> {
        return SuperappBridges.getApiBridge().dataSource
            .fetch()
            .doOnSuccess { list ->
                cachedProviders = list
                // Each provider is stored as an object with the keys APP_PACKAGE, APP_SHA and
                // WEIGHT. apply() writes without blocking the caller.
                cachePrefs.edit().putString(
                    CACHE_KEY, list
                        .map { JSONObject().put("APP_PACKAGE", it.appPackage).put("APP_SHA", it.appSha).put("WEIGHT", it.weight) }
                        .let(Checks::toJsonArray)
                        .toString()
                ).apply()
            }
            .onErrorReturn { emptyList() }
    }

    /**
     * Opened on first use from the configured application context.
     */
    val cachePrefs: SharedPreferences by lazy {
        SuperappApiCore.config.application.getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE)
    }

    private const val CACHE_PREFS = "VkTrustedProvidersCachePrefs"
    private const val CACHE_KEY = "VkTrustedProvidersCacheKey"
}
