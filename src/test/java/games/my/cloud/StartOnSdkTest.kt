package games.my.cloud

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import games.my.cloud.featureroot.RootActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.cloud.CloudApiServer

/** The SDK build (Surefire's sdk execution), started by its host app, over the cloud API stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartOnSdkTest {

    @Test
    fun theHostsCodeSignsTheAppInAndATabLeadsBackToTheHost() {
        // AUTH_CODE "h1" and two tab names stand for what the host app passes.
        val start = AppStart(Intent(ApplicationProvider.getApplicationContext(), RootActivity::class.java)
            .putExtra("AUTH_CODE", "h1").putStringArrayListExtra("TABS_NAMES", arrayListOf("home", "cloud")))
        // The wait needs both the authorized state and a request for api/users/me/, which the app
        // sends once it is signed in.
        start.waitFor { start.activity.authRepository.isAuthorized && server.requests.any { it.path.endsWith("api/users/me/") } }
        // The exchange sends the code from the intent.
        assertEquals("""{"code":"h1"}""", server.requests.single { it.path.endsWith("oauth/token") }.body)
        // "a1" is the access token from the stub's oauth/token answer.
        assertEquals("a1", start.activity.authRepository.authToken)

        // the host's tabs: choosing one hands it back to the host
        val menu = start.activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bnvRoot)!!.menu
        // One menu item per tab name, so two.
        start.waitFor { menu.size() == 2 }
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        // Choosing item 0, the first tab "home", sets RESULT_OK and names the tab in the result's
        // DESTINATION extra.
        assertEquals(Activity.RESULT_OK, shadowOf(start.activity).resultCode)
        assertEquals("home", shadowOf(start.activity).resultIntent.getStringExtra("DESTINATION"))
    }

    companion object {
        /**
         * Set in startCloudApi, and read by the test to inspect the requests the app sent.
         */
        private lateinit var server: CloudApiServer

        @JvmStatic
        @BeforeClass
        fun startCloudApi() {
            server = CloudApiServer().answer("GET", "api/users/check_geo/", "").answer("GET", "api/banners", "[]")
                .answer("POST", "oauth/token", """{"access_token":"a1","refresh_token":"r1","expires_in":3600}""")
                .answer("GET", "api/users/me/", """{"username":"neo","session":{"user_id":7}}""")
            System.setProperty("gamehost.url", server.url)
        }
    }
}
