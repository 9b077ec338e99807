package com.vk.superapp

import android.app.Application
import androidx.appcompat.content.res.AppCompatResources
import com.vk.api.sdk.VK
import com.vk.auth.main.JalsaVelHandler
import com.vk.auth.main.JalsaVelSource
import com.vk.auth.main.VkClientLibverifyInfo
import com.vk.auth.main.VkClientUiInfo
import com.vk.jalsavel.JalsaVelInfo
import com.vk.superapp.core.SuperappConfig
import games.my.cloud.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KitInitTest {

    private val exchanger = object : JalsaVelHandler {
        override fun authenticate(user: JalsaVelInfo, source: JalsaVelSource?) = JalsaVelHandler.JalsaVelResult.Success("token", 1)
    }

    @Test
    fun kitStartsAsTheAppStartsIt() {
        val app = RuntimeEnvironment.getApplication()
        val logo = AppCompatResources.getDrawable(app, R.drawable.ic_quantum_logo_vkid_28)!!
        val config = SuperappKitConfig.Builder(app)
            .setAuthModelData(app.getString(R.string.vk_client_secret), VkClientLibverifyInfo.createDefault())
            .setAuthUiManagerData(VkClientUiInfo(logo, logo, app.getString(R.string.GameClickup)))
            .setLegalInfoLinks(
                servicePrivacyPolicy = app.getString(R.string.connect_privacy_policy_url),
                serviceUserAgreement = app.getString(R.string.connect_terms_of_use_url)
            )
            .setApplicationInfo(SuperappConfig.AppInfo(app.getString(R.string.GameClickup), VK.b(app).toString()))
            .setSilentTokenExchanger(exchanger)
            .setUseCodeFlow(true)
            .disableMyTrackerAnalytics()
            .build()

        val authLib = config.authLibConfig
        assertEquals(app.getString(R.string.vk_client_secret), authLib.apiConfig.clientSecret)
        assertEquals(VK.b(app).toInt(), authLib.apiConfig.appId)
        assertEquals(app.getString(R.string.connect_terms_of_use_url), authLib.legalInfo.userAgreementLink)
        assertSame(exchanger, authLib.silentTokenExchanger)
    }
}
