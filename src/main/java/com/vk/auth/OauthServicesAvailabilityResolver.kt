package com.vk.auth

import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.ui.VkOAuthServiceInfo
import com.vk.toggle.anonymous.SakFeatures

/**
 * The services a screen offers, split as OAuthServicesAvailability splits its stream: all disabled
 * (hidden) while the available-OAuth-list toggle is off, else all enabled (as that stream falls back
 * to enabled while no toggle comes). Services with no button (a passkey) are left out.
 */
class OauthServicesAvailabilityResolver {

    class Services(val enabledServices: List<VkOAuthServiceInfo>, val disabledServices: List<VkOAuthServiceInfo>)

    fun getEnabledAndDisabledOAuthServices(services: List<VkOAuthService>?): Services {
        val infos = services.orEmpty().mapNotNull(VkOAuthServiceInfo::fromService)
        return if (SakFeatures.managerSak.getToggle(SakFeatures.Type.FEATURE_VKC_AVAILABLE_OAUTH_LIST)?.enabled == false) {
            Services(emptyList(), infos)
        } else {
            Services(infos, emptyList())
        }
    }
}
