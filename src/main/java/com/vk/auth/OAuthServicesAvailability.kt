/*
 * Pairs a stream of OAuth service lists with a feature toggle and sorts each non-empty list into
 * enabled or disabled. The toggle stream first emits the flag's current value and then follows
 * updates. combineLatest emits a new pair whenever either side changes, once both sides have
 * emitted at least once. Each pair becomes one result.
 */
package com.vk.auth

import com.vk.auth.ui.VkOAuthServiceInfo
import com.vk.toggle.anonymous.SakFeatures
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import java.util.concurrent.TimeUnit

/**
 * Functions to operate OAuth providers availability.
 */
class OAuthServicesAvailability {
    /**
     * Each result fills only one of the two lists, and the other keeps its empty default.
     */
    data class EnabledAndDisabledOAuthServices(
        val enabledServices: List<VkOAuthServiceInfo> = emptyList(),
        val disabledServices: List<VkOAuthServiceInfo> = emptyList()
    )

    companion object {
        /**
         * Observe available OAuth services.
         */
        @JvmStatic
        fun observeEnabledOAuthServices(
            timeUnit: TimeUnit,
            oauthServices: Observable<List<VkOAuthServiceInfo>>
        ): Observable<EnabledAndDisabledOAuthServices> {
            val featureType = SakFeatures.Type.FEATURE_VKC_AVAILABLE_OAUTH_LIST
            // After the timeout switches to the fallback, this toggle's later updates are no
            // longer received. distinctUntilChanged then drops the fallback true if the start
            // value was already true.
            val supportedServicesToggle = featureType.observeFeatureEnabled()
            // The toggle falls back to enabled when it does not arrive within 2 time units
            val isOAuthListEnabled = supportedServicesToggle
                .startWithItem(SakFeatures.managerSak.isFeatureAvailable(featureType))
                .timeout(2L, timeUnit, Observable.just(true))
                .distinctUntilChanged()

            // Example: services [A, B] with the toggle false give an empty enabledServices and
            // disabledServices [A, B]. An empty services list emits nothing.
            return Observable.combineLatest(
                oauthServices,
                isOAuthListEnabled,
                BiFunction { services: List<VkOAuthServiceInfo>, isEnabled: Boolean -> services to isEnabled }
            )
                .filter { (services, _) -> services.isNotEmpty() }
                .map { (services, isEnabled) ->
                    if (isEnabled) EnabledAndDisabledOAuthServices(enabledServices = services)
                    else EnabledAndDisabledOAuthServices(disabledServices = ArrayList(services))
                }
        }
    }
}
