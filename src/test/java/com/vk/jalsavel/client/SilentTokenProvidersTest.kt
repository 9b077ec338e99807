package com.vk.jalsavel.client

import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.Signature
import bridges.SuperappBridges
import com.vk.api.sdk.VKApiConfig
import com.vk.jalsavel.JalsaVelInfo
import com.vk.jalsavel.JalsaVelInfoUtils
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.bridges.AuthResultCallbacks
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.api.VKApiManagerProvider
import com.vk.superapp.core.utils.VkBaseExecutorProvider
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.jalsavel.SilentTokenProviderService
import trusted.TrustedProvider
import java.util.concurrent.Executors

// A sandbox of its own (the extra instrumented package, the stand-in's, makes it one): SuperappApiCore keeps the
// manager it builds first for the process.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["stubs.jalsavel"])
class SilentTokenProvidersTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val providerApp = ComponentName("com.example.messenger", "com.example.messenger.SilentTokenService")
    private val service = SilentTokenProviderService("key".toByteArray(), linkedMapOf(11L to "Ann", 12L to "Bob"))
    private var trustedSha: String? = null

    @Before
    fun setUp() {
        SuperappApiCore.config = SuperappConfig.Builder(app)
            .optExecutorProvider(VkBaseExecutorProvider())
            .setApiProvider(VKApiManagerProvider.ExternalManagerProvider({ VKApiConfig(app, { "http://127.0.0.1" }) }, {}))
            .build()
        val packageManager = shadowOf(app.packageManager)
        packageManager.getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("0a0b0c"))
        packageManager.addServiceIfNotPresent(providerApp)
        packageManager.addIntentFilterForService(providerApp, IntentFilter("com.vk.jalsavel.action.GET_INFO"))
        packageManager.getInternalMutablePackageInfo(providerApp.packageName).signatures = arrayOf(Signature("01020304"))
        shadowOf(app).setComponentNameAndServiceForBindService(providerApp, service)
        // The other app's service connects as it is bound, on the thread that binds it.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true)
        SuperappBridges.apiBridge = object : AuthResultCallbacks() {
            override val dataSource = TrustedProvidersSource {
                Single.just(listOfNotNull(trustedSha?.let { TrustedProvider(providerApp.packageName, it, 5) }))
            }
        }
        VkTrustedProvidersCache.cachedProviders = null
    }

    private fun collect(): List<JalsaVelInfo> {
        val provider = VkOneTimeCacheJalsaVelInfoProvider(
            JalsaVelInfoProvider2(app) { Executors.newFixedThreadPool(2) }.apply { setVersionCode(APP_ID) },
            cache = false
        )
        return provider.getJalsaVelInfos(5_000L)
    }

    @Test
    fun theTokensOfATrustedAppAreCollectedAsOneEntryPerApp() {
        trustedSha = JalsaVelInfoUtils.getPackageSha(app, providerApp.packageName)

        val infos = collect()

        assertEquals(1, infos.size)
        val info = infos.single()
        assertEquals(providerApp.packageName, info.packageName)
        assertEquals(11L, info.userId.value)
        assertEquals(service.sign("$APP_ID:${app.packageName}:${info.uuid}:11"), info.token)
        assertEquals(listOf(11L, 12L), info.snapshots.map { it.userId.value })
        assertEquals(listOf(service.sign("11"), service.sign("12")), info.snapshots.map { it.hash })
    }

    @Test
    fun anAppWhoseSignatureIsNotTrustedIsNotAsked() {
        trustedSha = "00" + JalsaVelInfoUtils.getPackageSha(app, providerApp.packageName)!!.drop(2)

        assertTrue(collect().isEmpty())
    }

    private companion object {
        const val APP_ID = 7
    }
}
