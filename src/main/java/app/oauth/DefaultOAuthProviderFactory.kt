/*
 * Creates the OAuth handler for a service by reflection. The service must be in supportedServices,
 * its class name comes from OAuthProviders.providersByService, and the class is built through its
 * constructor that takes a Context.
 */
package app.oauth

import android.content.Context
import com.vk.auth.oauth.OAuthActivityHandler
import com.vk.auth.oauth.OAuthProviders
import com.vk.auth.oauth.VkOAuthService

internal class DefaultOAuthProviderFactory(private val context: Context) : OAuthProviderFactory {

    override fun createProvider(service: VkOAuthService): OAuthActivityHandler {
        if (service !in supportedServices) {
            throw IllegalStateException("Unsupported oauth service: $service.")
        }

        val className = OAuthProviders.providersByService[service] ?: throw IllegalStateException(
            "Class name for $service service is not found."
        )

        return try {
            val providerClass = Class.forName(className)
            // Providers are loaded by class name, so a missing one only fails here.
            providerClass.getConstructor(Context::class.java)
                .newInstance(context) as OAuthActivityHandler
        } catch (e: ClassNotFoundException) {
            // A provider class missing from the classpath becomes an IllegalStateException naming
            // the service; other reflection failures are not caught here.
            throw IllegalStateException("Dependency is not found for VkOAuthService.${service}")
        }
    }
}
