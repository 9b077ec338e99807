package manager

import com.vk.auth.oauth.OAuthVerificationProvider
import com.vk.auth.oauth.VkOAuthService

/** The providers through which the app can verify an account. */
internal interface VerificationOAuthManager {
    fun hasService(service: VkOAuthService?): Boolean

    fun getServiceStates(): List<OAuthVerificationProvider>
}
