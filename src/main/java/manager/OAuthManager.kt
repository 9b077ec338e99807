package manager

import android.content.Context
import com.vk.auth.oauth.OAuthActivityHandler
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.oauth.ui.OAuthContentView

/** The outside OAuth providers built into the app: which there are, and each one's sign-in handler and view. */
interface OAuthManager {
    fun isSupported(service: VkOAuthService): Boolean

    fun createViewProvider(service: VkOAuthService): OAuthContentView?

    fun createProvider(context: Context, service: VkOAuthService): OAuthActivityHandler

    fun getServices(): List<VkOAuthService>
}
