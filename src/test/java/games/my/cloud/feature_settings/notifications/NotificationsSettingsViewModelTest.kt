/*
 * Checks that the notifications settings view model sends a newsletter consent change to the
 * server and keeps both switches. CloudGraph supplies the fake server, auth and API. The settings
 * repository is built on two preference stores over the graph context. A second view model built
 * on the same repository therefore reads back what the first one wrote.
 */
package games.my.cloud.feature_settings.notifications

import games.my.cloud.localdata.prefs.NotificationsSettingsPreferencesImpl
import games.my.cloud.localdata.prefs.OfferwallPreferencesImpl
import games.my.cloud.repositories.CloudGraph
import games.my.cloud.repositories.settings.SettingsRepoImpl_Factory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationsSettingsViewModelTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun consentGoesToTheServerAndBothSwitchesAreKept() {
        // An empty body is enough for the consent POST, because the test only inspects what was
        // sent.
        graph.server.answer("POST", "api/users/set_newsletter_consent", "")
        val settings = SettingsRepoImpl_Factory.newInstance(NotificationsSettingsPreferencesImpl(graph.context), OfferwallPreferencesImpl(graph.context))
        val vm = NotificationsSettingsViewModel_Factory.newInstance(settings, graph.auth, graph.cloudApi)
        // Starting values are consent off and the review switch on.
        assertEquals(false to true, vm.newsletterConsent.value to vm.reviewSwitch.value)

        vm.setNewsletterConsent(true)
        vm.setReviewEnabled(false)
        // Waits for consent to read true before the recorded request is checked.
        graph.waitFor { vm.newsletterConsent.value }

        assertEquals("""{"newsletter_consent":true}""", graph.posted("set_newsletter_consent").single().body)
        // A fresh view model over the same repository acts as a reopened screen, and it must see
        // both changes: consent true and review false.
        val reopened = NotificationsSettingsViewModel_Factory.newInstance(settings, graph.auth, graph.cloudApi)
        assertEquals(true to false, reopened.newsletterConsent.value to reopened.reviewSwitch.value)
    }
}
