/*
 * Opens the profile and promo code screens in a host activity, each with a factory-built view
 * model. On each it clicks the nav_back view and expects the host's last recorded navigation to be
 * back. The two screens wire their back click through different listener types, and each is
 * exercised.
 */
package games.my.cloud.feature_settings

import android.view.View
import app.promocode.PromocodeRepositoryImpl
import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.base.HiltHostApplication
import games.my.cloud.feature_settings.profile.ProfileFragment
import games.my.cloud.feature_settings.profile.ProfileViewModel
import games.my.cloud.feature_settings.profile.ProfileViewModel_Factory
import games.my.cloud.feature_settings.promocode.PromocodeFragment
import games.my.cloud.feature_settings.promocode.PromocodeViewModel
import games.my.cloud.feature_settings.promocode.PromocodeViewModel_Factory
import games.my.cloud.repositories.CloudGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import promocode.PromocodeRepository

/** The back arrows of the profile (ClickDelegate) and promo code (MultiClickListener) screens step back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApplication::class)
class SettingsBackArrowTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun profileBackArrowStepsBack() {
        // The profile view model reads the user, so the profile answer is scripted before the
        // screen opens.
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER)
        val host = HiltFragmentHost.show(ProfileFragment(), ProfileViewModel::class.java to { ProfileViewModel_Factory.newInstance(graph.user) })
        host.requireViewById<View>(R.id.nav_back).performClick()
        // Only the last entry is checked, since opening the screen may record earlier navigation.
        assertEquals("back", host.navigation.last())
    }

    @Test
    fun promocodeBackArrowStepsBack() {
        val host = HiltFragmentHost.show(PromocodeFragment(), PromocodeViewModel::class.java to {
            // The promo code view model is built over a repository chain on the graph's API
            // client, auth and tariffs; no answers are scripted because the test only clicks back.
            PromocodeViewModel_Factory.newInstance(PromocodeRepositoryImpl(PromocodeRepository(graph.cloudApi), graph.auth, graph.tariffs), graph.context.resources)
        })
        host.requireViewById<View>(R.id.nav_back).performClick()
        assertEquals("back", host.navigation.last())
    }
}
