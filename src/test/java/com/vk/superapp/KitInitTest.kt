/*
 * Builds SuperappKitConfig from the app's own resources, as the app does, and checks where each
 * value ends up: the auth library's API config and legal info, the core settings, and the bridges
 * that the kit factory builder picks. It then checks that builds missing what sign-in needs throw
 * IllegalStateException, as does a factory made from a config that leaves analytics on.
 */
package com.vk.superapp

import android.app.Application
import androidx.appcompat.content.res.AppCompatResources
import com.vk.api.sdk.VK
import com.vk.auth.main.JalsaVelHandler
import com.vk.auth.main.JalsaVelSource
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.main.VkClientLibverifyInfo
import com.vk.auth.main.VkClientUiInfo
import com.vk.jalsavel.JalsaVelInfo
import com.vk.superapp.analytics.NoOpAnalytics
import com.vk.superapp.bridges.NoOpAdvertisementBridge
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.extensions.getApplicationMetaData
import games.my.cloud.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import superapp.util.AppUtils

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KitInitTest {

    /**
     * Always answers Success("token", 1). The tests only check that this same instance is passed
     * through.
     */
    private val exchanger = object : JalsaVelHandler {
        override fun authenticate(user: JalsaVelInfo, source: JalsaVelSource?) = JalsaVelHandler.JalsaVelResult.Success("token", 1)
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * A complete builder. Turning off MyTracker analytics is what later makes the factory pick
     * NoOpAnalytics.
     */
    private fun builder(): SuperappKitConfig.Builder {
        val logo = AppCompatResources.getDrawable(app, R.drawable.ic_quantum_logo_vkid_28)!!
        return SuperappKitConfig.Builder(app)
            .setAuthModelData(app.getString(R.string.vk_client_secret), VkClientLibverifyInfo.createDefault())
            .setAuthUiManagerData(VkClientUiInfo(logo, logo, app.getString(R.string.GameClickup)))
            .setLegalInfoLinks(
                servicePrivacyPolicy = app.getString(R.string.connect_privacy_policy_url),
                serviceUserAgreement = app.getString(R.string.connect_terms_of_use_url)
            )
            .setApplicationInfo(SuperappConfig.AppInfo(app.getString(R.string.GameClickup), VK.appVersionCode(app).toString()))
            .setSilentTokenExchanger(exchanger)
            .setUseCodeFlow(true)
            .disableMyTrackerAnalytics()
    }

    @Test
    fun kitStartsAsTheAppStartsIt() {
        val config = builder().build()

        val authLib = config.authLibConfig
        assertEquals(app.getString(R.string.vk_client_secret), authLib.apiConfig.clientSecret)
        // The auth config's appId is expected to equal the number VK.appVersionCode reads for this
        // app.
        assertEquals(VK.appVersionCode(app).toInt(), authLib.apiConfig.appId)
        // the auth steps send the device id that every API call carries
        assertEquals(authLib.apiConfig.deviceId.value, config.superappConfig.coreSettings.deviceId())
        assertEquals(app.getString(R.string.connect_terms_of_use_url), authLib.legalInfo.userAgreementLink)
        // The exchanger reaches the auth config as the same instance, not a copy or a wrapper.
        assertSame(exchanger, authLib.silentTokenExchanger)

        // the bridges the app hands the initializer: analytics off, no advertising module
        val bridges = SuperappKitFactory.Builder(config)
        assertSame(NoOpAnalytics, bridges.analyticsBridge)
        assertTrue(bridges.advertisementBridge is NoOpAdvertisementBridge)

        // the initializer's account manager check passes on the app's own manifest
        assertEquals(app.getString(R.string.vk_account_manager_id), AppUtils.getAccountManagerId(app.getApplicationMetaData()))

        VkClientAuthLib.n(authLib)
        // The auth model's sourceTag is expected to be the client secret given to
        // setAuthModelData.
        assertEquals(app.getString(R.string.vk_client_secret), VkClientAuthLib.getAuthModel().sourceTag)
    }

    @Test
    fun kitRefusesToStartWithoutWhatTheSignInNeeds() {
        // A builder that is otherwise complete still fails once multi-account is switched on.
        assertThrows(IllegalStateException::class.java) { builder().setMultiAccountEnabled(true).build() }
        // App info alone, without auth model data, UI data or legal links, cannot build.
        assertThrows(IllegalStateException::class.java) { SuperappKitConfig.Builder(app).setApplicationInfo(SuperappConfig.AppInfo("a", "1")).build() }
        // A secret and an exchanger are still not enough without UI data and legal links.
        assertThrows(IllegalStateException::class.java) {
            SuperappKitConfig.Builder(app).setApplicationInfo(SuperappConfig.AppInfo("a", "1")).setAuthModelData("secret").setSilentTokenExchanger(exchanger).build()
        }
        // analytics stay on unless the app turns them off, and then a tracker id is required
        val config = SuperappKitConfig.Builder(app).setApplicationInfo(SuperappConfig.AppInfo("a", "1")).setAuthModelData("secret")
            .setAuthUiManagerData(VkClientUiInfo(app.getDrawable(R.drawable.ic_quantum_logo_vkid_28)!!, app.getDrawable(R.drawable.ic_quantum_logo_vkid_28)!!, "a"))
            .setLegalInfoLinks("https://terms", "https://privacy").setSilentTokenExchanger(exchanger).build()
        // The config itself builds. The throw comes only when the factory builder is made from it.
        assertThrows(IllegalStateException::class.java) { SuperappKitFactory.Builder(config) }
    }
}
