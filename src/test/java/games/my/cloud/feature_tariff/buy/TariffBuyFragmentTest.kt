/*
 * Shows the tariff purchase dialog with a payment page URL and a plan id, and checks that its
 * WebView loads that URL. The test then feeds the web client a resource load whose address marks
 * the order as paid. That must set a result for the previous screen and then navigate back, in
 * that order.
 */
package games.my.cloud.feature_tariff.buy

import android.os.Looper
import android.webkit.WebView
import androidx.core.os.bundleOf
import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.base.HiltHostApplication
import games.my.cloud.feature_tariff.R
import games.my.cloud.repositories.CloudGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApplication::class)
class TariffBuyFragmentTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun thePaymentPageOpensAndItsPaidPageReturnsSuccess() {
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER)
        // The user is loaded into graph.user before the fragment starts.
        runBlocking { graph.user.loadUser() }
        // viewModels is set before the activity is built, so the dialog's view model is served
        // from this factory.
        HiltFragmentHost.viewModels = mapOf(TariffBuyViewModel::class.java to
            { TariffBuyViewModel_Factory.newInstance(graph.intents, graph.user, graph.analytics, graph.tracker) })
        val host = Robolectric.buildActivity(HiltFragmentHost::class.java).setup().get()
        TariffBuyFragment().apply { arguments = bundleOf("ARG_URL" to "https://pay.example/orders/5", "ARG_PLAN_ID" to "month") }
            .show(host.supportFragmentManager, "buy")
        // Idling the main looper lets the dialog's transaction and view creation finish before the
        // WebView is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val web = host.supportFragmentManager.findFragmentByTag("buy")!!.requireView().findViewById<WebView>(R.id.web_view)
        assertEquals("https://pay.example/orders/5", shadowOf(web).lastLoadedUrl)
        // A resource address with Success=True is what marks the payment page as paid.
        shadowOf(web).webViewClient.onLoadResource(web, "https://pay.example/orders/5/done?Success=True")
        graph.waitFor { "back" in host.navigation }
        // The exact list requires the result to be set once, followed by back.
        assertEquals(listOf("setResultToPrevFragment", "back"), host.navigation)
    }
}
