package bridges

import com.vk.api.sdk.VKApiCredentials
import com.vk.superapp.bridges.AccountBridge
import com.vk.superapp.bridges.AdBridge
import com.vk.superapp.bridges.AuthResultCallbacks
import com.vk.superapp.bridges.LinksBridge
import com.vk.superapp.bridges.SuperappAnalyticsBridge
import com.vk.superapp.bridges.SuperappImageBridge
import com.vk.superapp.bridges.SuperappUiDesignBridge
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.SharingBridge
import com.vk.superapp.bridges.SuperappPurchasesBridge
import com.vk.superapp.bridges.SuperappSvgQrBridge
import location.LocationBridge
import payments.GooglePayTapAndPay
import support.ApiMapper
import ui.DefaultInternalUiBridge

/**
 * The kit's bridges to the host app, set once by SuperappInitializer.init and read by the kit's
 * screens and calls; reading one before it is set throws.
 */
object SuperappBridges {

    @get:JvmName("apiBridge")
    lateinit var apiBridge: AuthResultCallbacks

    @get:JvmName("authBridge")
    lateinit var authBridge: AccountBridge

    @get:JvmName("uiRouterBridge")
    lateinit var uiRouterBridge: SuperappUiRouterBridge

    @get:JvmName("uiDesignBridge")
    lateinit var uiDesignBridge: SuperappUiDesignBridge

    @get:JvmName("imageBridge")
    lateinit var imageBridge: SuperappImageBridge

    @get:JvmName("analyticsBridge")
    lateinit var analyticsBridge: SuperappAnalyticsBridge

    @get:JvmName("linksBridge")
    lateinit var linksBridge: LinksBridge

    @get:JvmName("adBridge")
    lateinit var adBridge: AdBridge

    lateinit var storageHelper: ApiMapper

    lateinit var settingsStore: GooglePayTapAndPay

    @get:JvmName("internalUiBridge")
    lateinit var internalUiBridge: DefaultInternalUiBridge

    lateinit var superappSvgQrBridge: SuperappSvgQrBridge

    lateinit var dataBridge: LocationBridge

    lateinit var sentryConfig: io.sentry.config.KindConfig

    lateinit var sharingBridge: SharingBridge

    lateinit var purchasesBridge: SuperappPurchasesBridge

    /** The host's home-screen shortcut bridge; the kit pins shortcuts itself and no host gives one. */
    var superappShortcutBridge: Any? = null

    @JvmStatic
    fun getApiBridge(): AuthResultCallbacks = apiBridge

    @JvmStatic
    fun getAuthBridge(): AccountBridge = authBridge

    @JvmStatic
    fun getAccountBridge(): AccountBridge = authBridge

    @JvmStatic
    fun getUiRouterBridge(): SuperappUiRouterBridge = uiRouterBridge

    @JvmStatic
    fun getUiDesignBridge(): SuperappUiDesignBridge = uiDesignBridge

    @JvmStatic
    fun getImageBridge(): SuperappImageBridge = imageBridge

    @JvmStatic
    fun getAnalyticsBridge(): SuperappAnalyticsBridge = analyticsBridge

    @JvmStatic
    fun getLinksBridge(): LinksBridge = linksBridge

    @JvmStatic
    fun getAdBridge(): AdBridge = adBridge

    @JvmStatic
    fun getInternalUiBridge(): DefaultInternalUiBridge = internalUiBridge

    /** The access token of the first credentials in [credentials], "" when there are none. */
    @JvmStatic
    fun getFirstAccessToken(credentials: List<*>): String = (credentials.firstOrNull() as VKApiCredentials?)?.c().orEmpty()

    /** The secret of the first credentials in [credentials], "" when there are none or it has none. */
    @JvmStatic
    fun getFirstSecondaryToken(credentials: List<*>): String = (credentials.firstOrNull() as VKApiCredentials?)?.secret.orEmpty()
}

/** The API bridge under the name the kit's commands import. */
val superappApiBridge: AuthResultCallbacks get() = SuperappBridges.apiBridge

/** The account bridge under the name the kit's commands import. */
val superappAccountBridge: AccountBridge get() = SuperappBridges.authBridge

/** The UI router bridge under the name the kit's commands import. */
val superappUiRouterBridge: SuperappUiRouterBridge get() = SuperappBridges.uiRouterBridge
