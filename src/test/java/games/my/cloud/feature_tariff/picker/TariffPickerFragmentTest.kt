/*
 * Robolectric tests of the tariff picker screen. Each test scripts the server's answers for the
 * profile, banners, saved cards and plans, and loads the profile with runBlocking. It then shows
 * TariffPickerFragment in a HiltFragmentHost, whose view model a lambda builds over the shared
 * CloudGraph. The screen loads asynchronously, so the tests wait on what the views show before
 * they act. They read the host's recorded navigation and the server's request log to see what a
 * purchase did, and tearDown closes the graph after each test.
 */
package games.my.cloud.feature_tariff.picker

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.base.HiltHostApplication
import games.my.cloud.feature_tariff.R
import games.my.cloud.repositories.CloudGraph
import games.my.cloud.repositories.payments.PaymentsRepositoryImpl_Factory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApplication::class)
class TariffPickerFragmentTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with its own server script
     * and store, and tearDown closes them.
     */
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun theHourPackageOfTheCloudApiIsShownAndBuyingItOpensThePayment() {
        // Plan 11 has plan_type 1, and plan 13 has plan_type 0 with 120 included minutes. The
        // assertions below expect plan 13 to fill the hour block: its 120 minutes read as "Buy 2
        // h" and its price "99" as "99 ₽".
        graph.server.answer("GET", "api/users/me/", """{"username":"neo","session":{"user_id":7}}""")
            .answer("GET", "api/banners", "[]").answer("GET", "api/cards/", "[]")
            .answer("GET", "api/plans/", """[{"id":11,"name":"Month","slug":"month","price":"499","plan_type":1},
            {"id":13,"name":"Basic","slug":"basic","price":"99","plan_type":0,"included_minutes":120}]""")
        // The profile is stored before the screen exists, as the start screen does; runBlocking
        // holds the test thread until the load ends.
        runBlocking { graph.user.loadUser() }
        // The pair maps the view model class to a lambda, so the fragment gets a view model built
        // over this test's graph. The payments repository shares the graph's API, auth and card
        // table.
        val host = HiltFragmentHost.show(TariffPickerFragment(), TariffPickerViewModel::class.java to {
            TariffPickerViewModel_Factory.newInstance(graph.user, graph.tariffs, graph.intents,
                PaymentsRepositoryImpl_Factory.newInstance(graph.cloudApi, graph.auth, graph.db.getCardsDao()), graph.context.resources, graph.tracker)
        })

        val price = host.findViewById<TextView>(R.id.hour_price_final)!!
        // The plans arrive asynchronously; an empty price means the screen has not bound them yet.
        graph.waitFor { price.text.isNotEmpty() }
        assertEquals(listOf("99 ₽", "Buy 2 h"), listOf(price.text.toString(), host.findViewById<TextView>(R.id.hour_action_buy)!!.text.toString()))

        // without a monthly plan the hours are bought at once: the saved cards are read, then the web payment opens
        host.findViewById<View>(R.id.hour_action_buy)!!.performClick()
        // host.navigation records the names of the navigation calls made, so a last entry of
        // navigateTo shows that the web payment was opened.
        graph.waitFor { host.navigation.last() == "navigateTo" }
        // The request log proves that the saved cards were fetched on the way to the payment.
        assertEquals(true, graph.server.requests.any { it.path.endsWith("api/cards/") })
    }

    /** A remote's Centre on an hour package picks it (its click centres it), as a tap does. */
    @Test
    fun theRemotesCentreOnAnHourPackagePicksIt() {
        // This time there are two hour packages, 99 for 120 minutes and 199 for 300 minutes, so
        // picking the second row moves the shown price from 99 ₽ to 199 ₽.
        graph.server.answer("GET", "api/users/me/", """{"username":"neo","session":{"user_id":7}}""")
            .answer("GET", "api/banners", "[]").answer("GET", "api/cards/", "[]")
            .answer("GET", "api/plans/", """[{"id":11,"name":"Month","slug":"month","price":"499","plan_type":1},
            {"id":13,"name":"Basic","slug":"basic","price":"99","plan_type":0,"included_minutes":120},
            {"id":14,"name":"More","slug":"more","price":"199","plan_type":0,"included_minutes":300}]""")
        runBlocking { graph.user.loadUser() }
        val host = HiltFragmentHost.show(TariffPickerFragment(), TariffPickerViewModel::class.java to {
            TariffPickerViewModel_Factory.newInstance(graph.user, graph.tariffs, graph.intents,
                PaymentsRepositoryImpl_Factory.newInstance(graph.cloudApi, graph.auth, graph.db.getCardsDao()), graph.context.resources, graph.tracker)
        })
        // Selects tab index 1 before the hour list is read; a null from getTabAt fails the test
        // here.
        host.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(1)!!.select()
        val list = host.findViewById<RecyclerView>(R.id.hour_list)!!
        val price = host.findViewById<TextView>(R.id.hour_price_final)!!
        // Waits for the first package to be the picked one and for both rows to be laid out, so
        // child 1 exists before it is focused.
        graph.waitFor { price.text.toString() == "99 ₽" && list.childCount == 2 }

        // check fails the test if the second row cannot take focus, since the key events below go
        // to the focused view.
        check(list.getChildAt(1).requestFocus())
        // A key press is a down event followed by an up event; both go through the host, so the
        // focused row gets Centre as it would from a remote.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { host.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_DPAD_CENTER)) }
        // The price moving to 199 ₽ shows that Centre picked the focused package.
        graph.waitFor { price.text.toString() == "199 ₽" }
    }
}
