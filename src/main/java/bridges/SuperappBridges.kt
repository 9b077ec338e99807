package bridges

import com.vk.api.sdk.VKApiCredentials

/**
 * The kit's bridges to the host app, set once by SuperappInitializer.init and read by the kit's
 * screens and calls.
 */
object SuperappBridges {

    /** The access token of the first credentials in [credentials], "" when there are none. */
    @JvmStatic
    fun getFirstAccessToken(credentials: List<*>): String = (credentials.firstOrNull() as VKApiCredentials?)?.c().orEmpty()
}
