package games.my.cloud

import android.content.ComponentName
import android.content.IntentFilter
import androidx.test.core.app.ApplicationProvider
import games.my.cloud.authprefs.di.AuthPrefsModule
import games.my.cloud.feature_library.LibraryFragment
import games.my.cloud.feature_onboarding.tv.OnboardingTVFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evlatix.services.appstate.AppStateService
import stubs.cloud.CloudApiServer
import stubs.partnertv.AppStateServiceStandIn
import stubs.partnertv.PartnerAccountService

/** The partner TV build (Surefire's sber execution) from its start, over the partner platform's stand-ins. */
@RunWith(RobolectricTestRunner::class)
class StartOnSberTest {
    private val app = ApplicationProvider.getApplicationContext<ThisApp>()

    /** Puts [service] on the device under [component], as the platform's app would be. */
    private fun install(component: ComponentName, service: android.os.IBinder, action: String? = null) {
        // The component must be known to the package manager before a bind to it can resolve.
        shadowOf(app.packageManager).addServiceIfNotPresent(component)
        // With an action, an intent that names only the action can also find the service.
        action?.let { shadowOf(app.packageManager).addIntentFilterForService(component, IntentFilter(it)) }
        // A bindService call for this component is then answered with the given binder.
        shadowOf(app).setComponentNameAndServiceForBindService(component, service)
    }

    @Test
    fun thePartnerAppStartsWithTheTvOnboardingAndReachesThePlatformsAppStateService() {
        install(ComponentName("ru.evlatix.services", "ru.evlatix.services.AppStateHost"), AppStateServiceStandIn("2.4"), AppStateService::class.java.name)
        val start = AppStart()
        start.waitFor { start.screen is OnboardingTVFragment && start.activity.appStateManager?.getVersion() == "2.4" }
    }

    @Test
    fun signingInLinksTheUserIdOnceAndARepeatIsAnsweredAlreadyLinked() {
        val account = PartnerAccountService()
        install(ComponentName("ru.evlatix.sberplay", "ru.evlatix.sberplay.vk.service.VkService"), account)
        // signedIn stores a valid session and marks the intro as shown, so the start goes straight
        // to the library.
        val start = AppStart(signedIn = true)
        start.waitFor { start.screen is LibraryFragment && account.linked.isNotEmpty() }
        // "ID 7" comes from user_id 7 in the api/users/me/ answer.
        start.waitFor { start.texts().contains("ID 7") }
        // A single answer with an empty error code means the first link succeeded.
        assertEquals(listOf(""), account.answers.map { it.errorCode })
        assertEquals(listOf("7"), account.linked)

        // signed out and in again: the link is asked once more, and the platform answers that it holds it
        runBlocking { start.activity.userRepository.logOut() }
        // Storing fresh tokens for u7 after the log out signs the user back in, which asks for the
        // link again.
        AuthPrefsModule.providesAuthPrefs(app).apply { setAccessToken("a8"); refreshToken = "r8"; accessExpiry = System.currentTimeMillis() + 3_600_000; setUserId("u7") }
        start.waitFor { account.answers.size == 2 }
        // The repeat is answered "409", and linked still holds one "7".
        assertEquals(listOf("", "409"), account.answers.map { it.errorCode })
        assertEquals(listOf("7"), account.linked)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startCloudApi() {
            val server = CloudApiServer().answer("GET", "api/users/check_geo/", "").answer("GET", "api/banners", "[]")
                .answer("GET", "api/users/me/", """{"username":"neo","session":{"user_id":7}}""")
            // Set before the application is created, since the app reads this property when it
            // builds its network client.
            System.setProperty("gamehost.url", server.url)
        }
    }
}
