/*
 * Runs several contract classes against a local SocialApiServer, checking the parameters each
 * request sends and how each JSON reply is mapped to a model. The core keeps the manager it builds
 * first. So configure gives it a host provider that reads the companion's current server, and each
 * test instance points that field at its own server. The config carries app id 7, client secret
 * "sec", user token "user" and no stored anonymous token. The assertions show which calls carry
 * the user token and which carry client_id and client_secret instead. Replies are queued with
 * answer, and requests are read back in order from server.calls.
 */
package com.vk.superapp.api.contract

import android.app.Application
import com.vk.api.sdk.VKApiConfig
import com.vk.dto.common.id.UserId
import auth.model.CheckAccessResponse
import com.vk.api.generated.stats.dto.StatsTrackVisitorTypeDto
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.superapp.api.dto.account.ProfileShortInfo
import com.vk.superapp.bridges.AccountApi
import banner.AdConfig
import banner.PersonalBannerData
import bannermodel.EmptyActionBanner
import com.vk.superapp.api.dto.personal.BannerType
import com.vk.superapp.api.dto.app.WebAdConfig
import com.vk.superapp.api.dto.auth.appcredentials.AuthServiceUserValue
import silenttokens.SilentTokensItem
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.api.VKApiManagerProvider
import com.vk.superapp.core.api.models.VkGender
import com.vk.superapp.core.utils.VkBaseExecutorProvider
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
    /**
     * Creating the instance replaces current, so the host provider captured by the first built
     * manager now sends to this test's server.
     */
    private val server = SocialApiServer().also { current = it }

    companion object {
        // The manager is built once for the sandbox; its host is the running test's server.
        private lateinit var current: SocialApiServer
    }

    @Before
    fun configure() {
        val app = RuntimeEnvironment.getApplication()
        SuperappApiCore.config = SuperappConfig.Builder(app)
            .optExecutorProvider(VkBaseExecutorProvider())
            .setApiProvider(VKApiManagerProvider.ExternalManagerProvider({
                // setApiHostProvider on the next line supplies the host, so every request goes to
                // current.url.
                VKApiConfig(app, { "" }, version = "5.131", token = lazyOf("user"), anonymousTokenStorage = lazyOf(null)).newBuilder()
                    .setApiHostProvider { current.url }.setClientSecret("sec").setAppId(7).build()
            }, {}))
            .build()
    }

    @After
    fun stop() = server.close()

    @Test
    fun signUpCheckGoesAnonymouslyAndUserProfilesWithTheUsersTokenEachReplyMapped() {
        server.answer("utils.guessUserSex", """{"sex":"female"}""")

        assertEquals(VkGender.FEMALE, UtilsApiRequests().guessUserSex("Ann", "Lee").blockingSingle())
        val sent = server.calls.single().params
        // The sign-up check sends client_id 7 and client_secret "sec" but no access_token. Its v
        // is 5.236, not the 5.131 given in the config.
        assertEquals(listOf("Ann", "Lee", "7", "sec", null, "5.236"),
            listOf(sent["first_name"], sent["last_name"], sent["client_id"], sent["client_secret"], sent["access_token"], sent["v"]))

        server.answer("users.get", """[{"id":5,"first_name":"Ann","last_name":"Lee","sex":1,"online":1,"photo_100":"https://127.0.0.1/a.png"}]""")
        // getUserProfiles is cast to List and then to its single AppProfile, because its declared
        // result type is not that list.
        val profile = (Users().getUserProfiles(listOf(UserId(5))).blockingSingle() as List<*>).single() as AppProfile
        // fullName joins first and last names. sex 1 gives isFemale true and online 1 gives
        // isOnline true. The absent verified flag stays false, and photo_100 becomes the only
        // image url.
        assertEquals(listOf("Ann Lee", true, true, false, listOf("https://127.0.0.1/a.png")),
            listOf(profile.fullName, profile.isFemale, profile.isOnline, profile.isVerified, profile.image.images.map { it.url }))
        val usersCall = server.calls.last().params
        // Unlike the sign-up check, users.get carries the user's token and sends no client secret.
        assertEquals(listOf("5", "user", null), listOf(usersCall["user_ids"], usersCall["access_token"], usersCall["client_secret"]))
    }

    @Test
    fun signUpEmailIsValidatedAndConfirmedAnonymously() {
        // answer returns the server, so both replies are queued before either call is made.
        server.answer("auth.validateEmail", "1").answer("auth.confirmEmail", "1")
        assertEquals(BaseOkResponseDto.OK, SuperappAuthApi().validateEmail("sid1", "ann@mail.example").blockingSingle())
        val sent = server.calls.single().params
        // validateEmail sends the sid, client_id and email, and no access_token.
        assertEquals(listOf("sid1", "7", "ann@mail.example", null), listOf(sent["sid"], sent["client_id"], sent["email"], sent["access_token"]))

        // The reply 1 from auth.confirmEmail maps to true.
        assertEquals(true, SuperappAuthApi().confirmEmail("sid1", "123456").blockingSingle())
        val confirm = server.calls.last().params
        assertEquals(listOf("sid1", "123456", null), listOf(confirm["sid"], confirm["code"], confirm["access_token"]))
    }

    @Test
    fun accountProfileGoesWithTheGivenTokenAndAccessCheckSendsTheCode() {
        server.answer("account.getProfileShortInfo",
            """{"id":42,"first_name":"Ann","last_name":"Lee","phone":"+79001234567","photo_200":"https://127.0.0.1/p.png","user_hash":"uh"}""")
        // Fields missing from the reply, such as the second photo and the last value, come out
        // null in ProfileShortInfo.
        assertEquals(ProfileShortInfo(42, "Ann", "Lee", "+79001234567", "https://127.0.0.1/p.png", null, "uh", null),
            AccountContracts.getProfileShortInfo(AccountApi(), "hash", "sat", 0).blockingGet())
        val sent = server.calls.single().params
        // The "sat" argument is sent as both super_app_token and access_token, in place of the
        // configured "user" token.
        assertEquals(listOf("sat", "sat", "hash"), listOf(sent["super_app_token"], sent["access_token"], sent["check_hash"]))

        server.answer("auth.checkAccess", """{"token":"granted"}""")
        assertEquals(CheckAccessResponse("granted"), AccountContracts.checkAccess(AccountApi(), "1234", "pw", "sid", 2).blockingGet())
        val check = server.calls.last().params
        // checkAccess sends the sid as token and no password parameter. It attaches the configured
        // user token.
        assertEquals(listOf("1234", "sid", null, "user"), listOf(check["code"], check["token"], check["password"], check["access_token"]))
    }

    @Test
    fun groupJoinAndVisitorMarkReadTheOkReply() {
        server.answer("groups.join", "1").answer("stats.trackVisitor", "1")
        assertEquals(true, GroupContracts.joinGroup(GeneratedSuperappApi.Group(), 33).blockingSingle())
        // joinGroup sends group_id 33 and not_sure 0, and it is the only request so far.
        assertEquals(listOf("33", "0"), server.calls.single().params.let { listOf(it["group_id"], it["not_sure"]) })

        assertEquals(true, StatsApi().trackVisitor(5, "uuid", null, StatsTrackVisitorTypeDto.ACTIVITY).blockingSingle())
        val mark = server.calls.last().params
        // The null session duration is left out of the request. The type goes as the DTO's
        // lowercase name, "activity".
        assertEquals(listOf("5", "uuid", null, "activity"), listOf(mark["app_id"], mark["session_uuid"], mark["session_duration"], mark["type"]))
    }

    @Test
    fun appCredentialsAreReadIntoSilentTokensWithTheirDefaults() {
        server.answer("auth.getCredentialsForApp",
            """{"tokens":[{"access_token":"st","provider_url":"https://127.0.0.1/p","users_v2":[{"id":3,"name":"Ann"}]}]}""")
        // Fields the token object lacks take defaults: 0, an empty string and nulls. Each users_v2
        // entry becomes an AuthServiceUserValue with its id and name.
        assertEquals(listOf(SilentTokensItem("st", 0, "", "https://127.0.0.1/p", null, null, null, null, null, listOf(AuthServiceUserValue(3, "Ann")))),
            SuperappAuthApi().getCredentialsForApp(51).blockingGet())
        assertEquals(listOf("51", "user"), server.calls.single().params.let { listOf(it["app_id"], it["access_token"]) })
    }
    @Test
    fun actionMenuBannerIsReadIntoThePersonalBannerAndAnUntitledOneIsEmpty() {
        // personal_discount_free_votes maps to BannerType.FREE_VOTES. The dark and light images
        // fill the first two fields in that order.
        server.answer("apps.getActionMenuBanner", """{"banner_type":"personal_discount_free_votes","banner_id":4,"name":"votes","action":"open",""" +
            """"title":"Free votes","images":[{"url":"https://127.0.0.1/d.png","width":1,"height":1,"theme":"dark"},{"url":"https://127.0.0.1/l.png","width":1,"height":1,"theme":"light"}]}""")
        assertEquals(PersonalBannerData("https://127.0.0.1/d.png", "https://127.0.0.1/l.png", "Free votes", BannerType.FREE_VOTES, 4, "votes", "open"),
            DefaultSuperappApi.App().getActionMenuBanner(9).blockingGet())
        assertEquals("9", server.calls.single().params["app_id"])

        // A reply with no banner_type, title or images is read as an EmptyActionBanner rather than
        // a PersonalBannerData.
        server.answer("apps.getActionMenuBanner", """{"banner_id":4,"images":[]}""")
        assertTrue(DefaultSuperappApi.App().getActionMenuBanner(9).blockingGet() is EmptyActionBanner)
    }

    @Test
    fun personalDiscountIsReadWithItsBannerAndAdAndWhatItLacksStaysEmpty() {
        server.answer("orders.getPersonalDiscount", """{"scraper_id":"s1","block_id":12,"banner":{"banner_type":"personal_discount_bonus_votes",""" +
            """"banner_id":2,"title":"Bonus","images":[]},"ad_details":{"id":8,"test_mode":true}}""")
        // A banner with no images gives null image urls. ad_details with id 8 and test_mode true
        // becomes WebAdConfig(8, true, false, false).
        assertEquals(AdConfig("s1", PersonalBannerData(null, null, "Bonus", BannerType.BONUS_VOTES, 2, null, null), 12, WebAdConfig(8, true, false, false)),
            PersonalDiscountContract().getPersonalDiscount().blockingGet())
        assertEquals("user", server.calls.single().params["access_token"])

        server.answer("orders.getPersonalDiscount", "{}")
        // An empty object yields null scraper id, banner and ad, with block id 0.
        assertEquals(AdConfig(null, null, 0, null), PersonalDiscountContract().getPersonalDiscount().blockingGet())
    }
}
