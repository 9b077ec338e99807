/*
 * Starts the app under Robolectric through AppStart and follows it from the TV onboarding to the
 * TV code sign-in. It checks that the screen shows the code from the server's init reply and names
 * the platform. The server is set up once in the companion, before the app is started.
 */
package games.my.cloud

import games.my.cloud.feature_auth.tv.AuthTVFragment
import games.my.cloud.feature_onboarding.tv.OnboardingTVFragment
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.cloud.CloudApiServer

/** The other TV platform's build (Surefire's yandex execution) from its start, over the cloud API stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartOnYandexTest {

    @Test
    fun theAppStartsWithTheTvOnboardingAndItsCodeSignInNamesThePlatform() {
        val start = AppStart()
        start.waitFor { start.screen is OnboardingTVFragment }
        // Next is clicked only when the onboarding shows it, so the test passes with or without
        // that step.
        if (start.texts().contains("Next")) start.click("Next")
        start.waitFor { start.screen is AuthTVFragment && "K7Q2" in start.texts() }
        start.waitFor { "Open the sign-in page for Yandex TV on your phone or computer" in start.texts() }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startCloudApi() {
            // Verify keeps answering wait, so the sign-in screen stays on the code K7Q2 that init
            // handed out.
            val server = CloudApiServer().answer("GET", "api/users/check_geo/", "")
                .answer("POST", "tvauth/forward/init", """{"status":"ok","code":"K7Q2","token":"pull1"}""")
                .answer("POST", "tvauth/forward/verify", """{"status":"wait"}""")
            System.setProperty("gamehost.url", server.url)
        }
    }
}
