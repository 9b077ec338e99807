/*
 * Runs request classes directly on a plain VKApiManager whose host is the test's server and whose
 * token is "tok". SuperappApiCore is not involved, so no state is shared between tests. Each test
 * registers replies, executes a request and checks the parsed result, and sometimes the parameters
 * sent. Error replies are checked to come back as ApiException with their extra fields.
 */
package com.vk.superapp.api.internal.requests.app

import android.app.Application
import android.os.Parcel
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.ApiException
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.app.WebGameLeaderboard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.social.SocialApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SuperappApiMethodsTest {
    private val server = SocialApiServer()
    /**
     * A new manager is built for each test instance, so it always points at that instance's
     * server.
     */
    private val manager = VKApiManager(
        VKApiConfig(RuntimeEnvironment.getApplication(), apiHostProvider = { server.url }, token = lazyOf("tok"))
    )

    @After
    fun stop() = server.close()

    @Test
    fun methodIsPostedToTheHostAndItsReplyParsed() {
        server.answer("apps.getEmbeddedUrl", """{"view_url":"https://127.0.0.1/v","original_url":"https://127.0.0.1/o"}""")
        // UserId(-3) is sent as owner_id "-3", and the null last argument leaves ref out, as
        // asserted below.
        val url = EmbeddedUrlRequest(7, "https://127.0.0.1/app", UserId(-3), null).execute(manager)
        assertEquals("https://127.0.0.1/v", url.viewUrl)
        val sent = server.calls.single().params
        // The request carries v 5.236 and the manager's token "tok", along with its own arguments.
        assertEquals(listOf("7", "https://127.0.0.1/app", "-3", "5.236", "tok"),
            listOf(sent["app_id"], sent["url"], sent["owner_id"], sent["v"], sent["access_token"]))
        assertEquals(false, sent.containsKey("ref"))
    }

    @Test
    fun plainReplyValuesMapToResults() {
        server.answer("orders.cancelUserSubscription", "0").answer("apps.remove", "1")
        // The reply 0 maps to CancelResult.ERROR.
        assertEquals(OrdersCancelUserSubscription.CancelResult.ERROR,
            OrdersCancelUserSubscription("orders.cancelUserSubscription").execute(manager))
        // The reply 1 maps to true.
        assertEquals(true, AppRemoveRequest("apps.remove").execute(manager))
    }

    @Test
    fun appListKeepsTheObjectEntriesInOrder() {
        // The bare 7 among the items is not an object and is skipped, so apps 5 and 9 keep their
        // order. With no title in the reply, the title is an empty string.
        server.answer("apps.getList", """{"items":[{"app":{"id":5}},7,{"app":{"id":9}}]}""")
        val apps = AppsListRequest("apps.getList").execute(manager)
        assertEquals("" to listOf(5L, 9L), apps.title to apps.apps.map { it.id })
    }

    @Test
    fun scoresTakePointsOverLevelAndCarryTheirPlayersProfiles() {
        // points arrives as the string "12". The second entry has only a level, and only user 5
        // has a profile.
        server.answer("apps.getScores", """{"items":[{"user_id":5,"points":"12","level":"3"},{"user_id":6,"level":"4"}],
            "profiles":[{"id":5,"first_name":"Ann","last_name":"Lee","sex":1,"photo_100":"https://127.0.0.1/a.png"}]}""")
        @Suppress("UNCHECKED_CAST")
        val board = GetAppScores("apps.getScores").execute(manager) as List<WebGameLeaderboard>
        // An entry with points gets 12 and isPointsSpecified true. One without points falls back
        // to its level, 4, with the flag false.
        assertEquals(listOf(12 to true, 4 to false), board.map { it.points to it.isPointsSpecified })
        // Profiles are joined by user id; user 6 has none, so its profile is null.
        assertEquals(listOf("Ann Lee", null), board.map { it.profile?.fullName })
        assertEquals(true, board[0].profile?.isFemale)
        val parcel = Parcel.obtain()
        board[0].writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The Parcel round trip keeps the entry and its profile equal to the original.
        assertEquals(board[0], WebGameLeaderboard.CREATOR.createFromParcel(parcel))
    }

    @Test
    fun actionSuggestionShowsOnCloseOnlyWithACloseTimeAndAnUnknownTypeIsNone() {
        server.answer("apps.getActionSuggestion", """{"need_to_show_on_start":true,"need_to_show_on_close_time":60,"type":"recommend"}""")
        // A close time of 60 makes the second flag true. With no type_recommendation_info, the
        // info is an empty string.
        assertEquals(AddActionSuggestion(true, true, 60L, AddActionSuggestion.Action.RECOMMEND, ""),
            GetActionSuggestion("apps.getActionSuggestion").execute(manager))
        server.answer("apps.getActionSuggestion", """{"type":"unknown","type_recommendation_info":"i"}""")
        // An unknown type maps to Action.NONE. Without a close time the flag is false and the time
        // is 0.
        assertEquals(AddActionSuggestion(false, false, 0L, AddActionSuggestion.Action.NONE, "i"),
            GetActionSuggestion("apps.getActionSuggestion").execute(manager))
    }

    @Test
    fun apiErrorBecomesApiException() {
        // Error 17 is sent with an extra validation_url field.
        server.error("apps.remove", 17, "Validation required", mapOf("validation_url" to "https://127.0.0.1/check"))
        try {
            AppRemoveRequest("apps.remove").execute(manager)
            // fail() is reached only if execute returns instead of throwing.
            fail()
        } catch (e: ApiException) {
            assertEquals(17, e.code)
            // Extra fields of the error reply are exposed through the exception's extras.
            assertEquals("https://127.0.0.1/check", e.extras?.getString("validation_url"))
        }
    }
}
