package com.vk.superapp.api.contract

import android.app.Application
import com.vk.api.sdk.VKApiConfig
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.api.VKApiManagerProvider
import com.vk.superapp.core.api.models.VkGender
import com.vk.superapp.core.utils.VkBaseExecutorProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import profile.AppProfile
import stubs.social.SocialApiServer

// A sandbox of its own (its instrumented packages differ from the other contract tests'):
// SuperappApiCore keeps the manager it builds first for the process.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.vk.superapp.api.contract", "requests"])
class ContractGroupsTest {
    private val server = SocialApiServer()

    @After
    fun stop() = server.close()

    @Test
    fun signUpCheckGoesAnonymouslyAndUserProfilesWithTheUsersTokenEachReplyMapped() {
        val app = RuntimeEnvironment.getApplication()
        SuperappApiCore.config = SuperappConfig.Builder(app)
            .optExecutorProvider(VkBaseExecutorProvider())
            .setApiProvider(VKApiManagerProvider.ExternalManagerProvider({
                VKApiConfig(app, { "" }, version = "5.131", token = lazyOf("user"), anonymousTokenStorage = lazyOf(null)).a()
                    .setApiHostProvider { server.url }.setClientSecret("sec").setAppId(7).build()
            }, {}))
            .build()
        server.answer("utils.guessUserSex", """{"sex":"female"}""")

        assertEquals(VkGender.FEMALE, UtilsApiRequests().guessUserSex("Ann", "Lee").blockingSingle())
        val sent = server.calls.single().params
        assertEquals(listOf("Ann", "Lee", "7", "sec", null, "5.236"),
            listOf(sent["first_name"], sent["last_name"], sent["client_id"], sent["client_secret"], sent["access_token"], sent["v"]))

        server.answer("users.get", """[{"id":5,"first_name":"Ann","last_name":"Lee","sex":1,"online":1,"photo_100":"https://127.0.0.1/a.png"}]""")
        val profile = (Users().getUserProfiles(listOf(UserId(5))).blockingSingle() as List<*>).single() as AppProfile
        assertEquals(listOf("Ann Lee", true, true, false, listOf("https://127.0.0.1/a.png")),
            listOf(profile.fullName, profile.isFemale, profile.isOnline, profile.isVerified, profile.image.images.map { it.url }))
        val usersCall = server.calls.last().params
        assertEquals(listOf("5", "user", null), listOf(usersCall["user_ids"], usersCall["access_token"], usersCall["client_secret"]))
    }
}
