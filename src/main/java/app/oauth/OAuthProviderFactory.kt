package app.oauth

import com.vk.auth.oauth.OAuthActivityHandler
import com.vk.auth.oauth.OAuthProviders
import com.vk.auth.oauth.VkOAuthService

/** Makes the sign-in handler of an outside OAuth provider whose module the app holds. */
interface OAuthProviderFactory {
    /** The providers whose module class is present. */
    val supportedServices: Collection<VkOAuthService>
        get() = OAuthProviders.providersByService.filterValues(OAuthProviders::isClassAvailable).keys

    fun createProvider(service: VkOAuthService): OAuthActivityHandler
}
