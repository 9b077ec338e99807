/*
 * Tests TariffPickerViewModel directly, without a screen. It is built with the generated factory
 * over CloudGraph's repositories, its one-time events are gathered with observeForever, and
 * loadScreenData fills its LiveData from the scripted plans. The first test checks how monthly,
 * promo and hour plans are split between the cards, the hour titles and the discount offer, and
 * that buying a card first asks to warn about the web. The second shows a promo code's stored
 * plans, read by a later load, replacing the discount offer.
 */
package games.my.cloud.feature_tariff.picker

import entities.CachedHourTariff
import games.my.cloud.feature_tariff.adapters.TariffFeatureCardItem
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
@Config(application = android.app.Application::class)
class TariffPickerViewModelTest {
    /**
     * Holds the scripted server, the store and the repositories shared by the view model; there is
     * one per test and tearDown closes it.
     */
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun plansAndHoursAreListedAndBuyingGoesToTheWeb() {
        // Plan 11's android_payload.linesV2 supplies the card's feature lines, plan 12's
        // params.promoPlan of 1 marks it as the promo, and plan 13 is the hour package of 120
        // minutes.
        graph.server.answer("GET", "api/users/me/", """{"username":"neo","session":{"user_id":7}}""")
            .answer("GET", "api/banners", "[]").answer("GET", "api/cards/", "[]")
            .answer("GET", "api/plans/", """[
            {"id":11,"name":"Month","slug":"month","price":"499","plan_type":1,"android_payload":{"linesV2":[{"mainText":"All games","subText":"at night too"}]}},
            {"id":12,"name":"Promo","slug":"promo","price":"199","plan_type":1,"params":{"promoPlan":1}},
            {"id":13,"name":"Basic","slug":"basic","price":"99","plan_type":0,"included_minutes":120}]""")
        runBlocking { graph.user.loadUser() } // the start screen has loaded the profile
        val vm = TariffPickerViewModel_Factory.newInstance(graph.user, graph.tariffs, graph.intents,
            PaymentsRepositoryImpl_Factory.newInstance(graph.cloudApi, graph.auth, graph.db.getCardsDao()), graph.context.resources, graph.tracker)
        // observeForever needs no lifecycle owner, so every event posted during the test is kept
        // in order; the list is read only after the waits below.
        val events = mutableListOf<TariffPickerEvent>()
        vm.oneTimeEvents.observeForever { events += it }

        vm.loadScreenData()
        // Waits for the loader to go off and the card list to be set, so the assertions read a
        // finished load.
        graph.waitFor { vm.showLoader.value == false && vm.tariffs.value != null }

        // single() fails unless exactly one card is listed: the promo and the hour package stay
        // out of the cards, leaving the monthly plan.
        val card = vm.tariffs.value!!.single()
        // A card's id is the plan slug prefixed with games.my.cloud., and its one payload line
        // becomes a feature item with the thunder icon, main text and sub text.
        assertEquals(listOf("games.my.cloud.month", true, listOf(TariffFeatureCardItem(games.my.cloud.feature_tariff.R.drawable.ic_thunder, "All games", "at night too"))),
            listOf(card.id, card.isBuyable, card.features))
        // The single hour package's 120 minutes read as "2 hours".
        assertEquals(listOf("2 hours"), vm.tariffHourTitles.value!!.map { it.title })
        // the promo plan is offered on its own tab, not as a card
        assertEquals(listOf(true, "games.my.cloud.promo"), listOf(vm.shouldShowDiscount.value, vm.discountPlanId))

        // Buying a card does not start a payment here. It emits BuyOnWebWarning with the card's
        // id, and the wait covers the event being posted from a coroutine.
        vm.onBuyIdClicked(card.id)
        graph.waitFor { events.lastOrNull() is TariffPickerEvent.BuyOnWebWarning }
        assertEquals(TariffPickerEvent.BuyOnWebWarning("games.my.cloud.month"), events.last())
    }

    /** A promo code's plans, loaded after the discount offer showed, take its place: the offer is neither shown nor bought. */
    @Test
    fun aReloadWithAPromoCodesPlansDropsTheDiscountOffer() {
        // Only the promo plan is served, so the first load has a discount offer that the second
        // load can drop.
        graph.server.answer("GET", "api/users/me/", """{"username":"neo","session":{"user_id":7}}""").answer("GET", "api/banners", "[]")
            .answer("GET", "api/plans/", """[{"id":12,"name":"Promo","slug":"promo","price":"199","plan_type":1,"params":{"promoPlan":1}}]""")
        runBlocking { graph.user.loadUser() }
        val vm = TariffPickerViewModel_Factory.newInstance(graph.user, graph.tariffs, graph.intents,
            PaymentsRepositoryImpl_Factory.newInstance(graph.cloudApi, graph.auth, graph.db.getCardsDao()), graph.context.resources, graph.tracker)
        vm.loadScreenData()
        graph.waitFor { vm.tariffs.value != null }
        assertEquals(listOf(true, "games.my.cloud.promo"), listOf(vm.shouldShowDiscount.value, vm.discountPlanId))

        // Puts a plan for the code CODE into the tariffs repository between the two loads, so only
        // the second load can see it.
        graph.tariffs.storeTariffs("CODE", listOf(CachedHourTariff("games.my.cloud.code", "Code", "99", 14, 0, 1, null, null, null, null, null, null)))
        vm.loadScreenData()
        // The code's plan appearing among the cards proves that the second load read the stored
        // code plans.
        graph.waitFor { vm.tariffs.value!!.any { it.id == "games.my.cloud.code" } }
        // Once the code's plans are shown, the discount flag is off and its plan id is cleared, so
        // the offer can neither show nor be bought.
        assertEquals(listOf(false, null), listOf(vm.shouldShowDiscount.value, vm.discountPlanId))
    }
}
