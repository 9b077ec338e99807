/*
 * Lists the service components of installed apps that may be queried as account providers.
 * PackageServiceSource finds services that handle the GET_INFO action. It keeps only those whose
 * package name and package SHA match an entry in the built-in or cached trusted list, and it
 * excludes this app itself. CompositeSource concatenates the lists of several sources.
 */
package com.vk.jalsavel.client

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.vk.jalsavel.JalsaVelInfoUtils

interface ProviderSource {

    fun listComponents(forceUpdate: Boolean): ArrayList<ComponentName>

    class CompositeSource(
        private val sources: Collection<ProviderSource>
    ) : ProviderSource {

        // Results from the sources are appended in order, and duplicates are kept.
        override fun listComponents(forceUpdate: Boolean): ArrayList<ComponentName> {
            val components = ArrayList<ComponentName>()
            sources.forEach {
                components.addAll(it.listComponents(false))
            }
            return components
        }
    }

    class PackageServiceSource(context: Context) : ProviderSource {

        private val context: Context = context.applicationContext
        private val trustFilter: TrustedProviderFilter = TrustedProviderFilter.Default
        private val comparator: Comparator<VkExternalAuthProviderInfo>? = null

        override fun listComponents(forceUpdate: Boolean): ArrayList<ComponentName> {
            val intent = Intent("com.vk.jalsavel.action.GET_INFO")
            val appContext = context
            val services = appContext.packageManager.queryIntentServices(
                intent, 0
            ).map { it.serviceInfo }
            // With forceUpdate and an empty cache, blockingGet blocks the caller until the trusted
            // list loads; otherwise the cache, or nothing, is added to the built-in list.
            val trustedProviders = VkTrustedProvidersCache.TRUSTED_PROVIDERS +
                if (forceUpdate && VkTrustedProvidersCache.cachedProviders == null) {
                    VkTrustedProvidersCache.loadProviders().blockingGet()
                } else {
                    VkTrustedProvidersCache.cachedProviders.orEmpty()
                }

            return services.map { info ->
                    info?.let {
                        val hash = JalsaVelInfoUtils.getPackageSha(
                            appContext,
                            info.packageName
                        )
                        // A service counts only if both its package and its signing SHA match one
                        // trusted entry.
                        val trustedInfo = trustedProviders.firstOrNull { trusted ->
                            trusted.getAppPackage() == info.packageName && trusted.getAppSha() == hash
                        }
                        val componentName = ComponentName(info.packageName, info.name)
                        if (trustedInfo == null)
                            null
                        else
                            VkExternalAuthProviderInfo(componentName, trustedInfo.weight)
                    }
                }
                .filterNotNull()
                .filter { appContext.packageName != it.componentName.packageName }
                .filter { trustFilter.isTrusted(it.componentName.packageName) }
                .let {
                    // comparator is null, so components keep the order returned by
                    // queryIntentServices.
                    if (comparator == null) it else it.sortedWith(comparator)
                }
                .map { it.componentName }
                .let { ArrayList(it) }
        }
    }
}
