/*
 * Registers another app's token service with the shadow package manager, trusts it through a local
 * API server, and checks that JalsaVelInfoProviderImpl, behind VkOneTimeCacheJalsaVelInfoProvider
 * with caching off, collects one entry per trusted app whose token and snapshots the service
 * signed. It then checks that extending tokens reaches only the app that issued them. setUp must
 * run before the lazy provider is first used, because it installs the API config, package
 * signatures, service binding and empty trusted-provider cache that the provider reads.
 */
package com.vk.jalsavel.client

import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.Signature
import bridges.SuperappBridges
import com.vk.api.sdk.VKApiConfig
import com.vk.dto.common.id.UserId
import com.vk.jalsavel.JalsaVelInfoUtils
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.bridges.AuthResultCallbacks
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.api.VKApiManagerProvider
import com.vk.superapp.core.utils.VkBaseExecutorProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.jalsavel.SilentTokenProviderService
import stubs.social.SocialApiServer
import java.util.concurrent.Executors

// A sandbox of its own (the extra instrumented package, the stand-in's, makes it one): SuperappApiCore
// keeps the manager it builds first for the process.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["stubs.jalsavel"])
class SilentTokenProvidersTest {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val providerApp = ComponentName("com.example.messenger", "com.example.messenger.SilentTokenService")
    /**
     * linkedMapOf keeps the users in insertion order, which the snapshot order checked later
     * depends on.
     */
    private val service = SilentTokenProviderService("key".toByteArray(), linkedMapOf(11L to "Ann", 12L to "Bob"))

    @Before
    fun setUp() {
        // Requests go to the shared server's URL; the companion explains why one server serves the
        // whole sandbox.
        SuperappApiCore.config = SuperappConfig.Builder(app)
            .optExecutorProvider(VkBaseExecutorProvider())
            .setApiProvider(VKApiManagerProvider.ExternalManagerProvider({ VKApiConfig(app, { server.url }) }, {}))
            .build()
        val packageManager = shadowOf(app.packageManager)
        packageManager.getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("0a0b0c"))
        packageManager.addServiceIfNotPresent(providerApp)
        // The provider app's service is declared to answer this action, so a lookup by that action
        // finds it.
        packageManager.addIntentFilterForService(providerApp, IntentFilter("com.vk.jalsavel.action.GET_INFO"))
        // The provider's signature is what the package hash used to trust it is computed from.
        packageManager.getInternalMutablePackageInfo(providerApp.packageName).signatures = arrayOf(Signature("01020304"))
        // Binding that component yields the in-process service object.
        shadowOf(app).setComponentNameAndServiceForBindService(providerApp, service)
        // The other app's service connects as it is bound, on the thread that binds it.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true)
        SuperappBridges.apiBridge = AuthResultCallbacks()
        // Clears the cached trusted list so each test fetches it from the server again.
        VkTrustedProvidersCache.cachedProviders = null
    }

    /** The API lists the provider app as trusted under [sha]. */
    private fun trust(sha: String) {
        // Answers the providers method with a single trusted entry for the provider's package
        // under the given hash.
        server.answer("auth.getJalsaVelProviders", """{"items":[{"app_package":"${providerApp.packageName}","app_sha":"$sha","weight":5}]}""")
    }

    /**
     * Lazy, so it is built only after setUp has run; the app version code set here goes into the
     * signed token.
     */
    private val provider by lazy {
        VkOneTimeCacheJalsaVelInfoProvider(
            JalsaVelInfoProviderImpl(app) { Executors.newFixedThreadPool(2) }.apply { setVersionCode(APP_ID) },
            cache = false
        )
    }

    @Test
    fun theTokensOfATrustedAppAreCollectedAsOneEntryPerAppAndExtendedThroughIt() {
        // Trusts the hash computed from the provider's installed signature, so the entry matches
        // the app.
        trust(JalsaVelInfoUtils.getPackageSha(app, providerApp.packageName)!!)

        // Waits up to 5,000 ms for the collected infos.
        val infos = provider.getJalsaVelInfos(5_000L)

        // Two users come back as one entry, since there is one entry per app.
        assertEquals(1, infos.size)
        val info = infos.single()
        assertEquals(providerApp.packageName, info.packageName)
        assertEquals(11L, info.userId.value)
        // The token is the service's signature over the app id, this package, the entry's uuid and
        // the first user, 11.
        assertEquals(service.sign("$APP_ID:${app.packageName}:${info.uuid}:11"), info.token)
        assertEquals(listOf(11L, 12L), info.snapshots!!.map { it.userId.value })
        assertEquals(listOf(service.sign("11"), service.sign("12")), info.snapshots!!.map { it.hash })

        // Extending a collected token asks the app that handed it out, and only that app.
        val snapshot = info.snapshots!!.last()
        // The second request names a package that has no registered service.
        provider.extendAccessTokens(listOf(
            VkExtendAccessTokenData(snapshot.hash!!, snapshot.uuid, providerApp.packageName, snapshot.userId),
            VkExtendAccessTokenData("other", "other", "com.example.other", UserId(13))
        ))
        // Exactly one request arrived, carrying the snapshot's user, uuid and hash.
        assertEquals(listOf(Triple(12L, snapshot.uuid, service.sign("12"))),
            service.extendRequests.map { Triple(it.getLong("user_id"), it.getString("uuid"), it.getString("hash")) })
    }

    private companion object {
        const val APP_ID = 7

        // One server for the sandbox: SuperappApiCore keeps the first manager built, with its host.
        val server = SocialApiServer()
    }
}
