/*
 * Checks that IdentityListPresenter reads the identity card from identity.getCard once and maps
 * its phones, emails and limits into an AppsCatalogModel. A second onStart must show the held card
 * again without a new request. The view records each shown card and throws any error it is given,
 * so a failure surfaces in the test.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments

import android.app.Application
import android.os.Looper
import app.model.AppsCatalogModel
import bridges.SuperappBridges
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.superapp.bridges.AuthResultCallbacks
import com.vk.superapp.bridges.IdentityApi
import errors.IdentityUpdate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.social.SocialApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdentityListPresenterTest {
    private val server = SocialApiServer()

    @After
    fun stop() = server.close()

    @Test
    fun theCardIsReadOnceFromTheApiAndShownAgainFromWhatIsHeld() {
        val manager = VKApiManager(VKApiConfig(RuntimeEnvironment.getApplication(), apiHostProvider = { server.url }, token = lazyOf("tok")))
        SuperappBridges.apiBridge = object : AuthResultCallbacks() {
            override val identity = IdentityApi { manager }
        }
        server.answer(
            "identity.getCard",
            """{"phones":[{"id":3,"label":{"id":1,"name":"Mobile"},"phone":"+7 900 000-00-00"}],
               "emails":[{"id":4,"label":{"id":2,"name":"Work"},"email":"me@example.com"}],
               "limits":[{"type":"phone","max_items_count":5}]}"""
        )
        // Each showDetails call appends here, so two onStart calls must leave the same card twice.
        val shown = ArrayList<AppsCatalogModel>()
        val presenter = IdentityListPresenter(object : IdentityListView {
            override fun showDetails(card: AppsCatalogModel) { shown += card }
            override fun showError(identityError: IdentityUpdate) = throw identityError
        })

        presenter.onStart()
        // Idles the main looper between 50 ms sleeps, for at most about 5 s, until the first card
        // is shown.
        repeat(100) { if (shown.isEmpty()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        // Called only once the first card is in; it must show the held card without another
        // request.
        presenter.onStart()

        val card = shown.first()
        // A phone maps to an item whose description is the number and whose name title is the
        // label's name.
        assertEquals(listOf("+7 900 000-00-00" to "Mobile"), card.items.map { it.description to it.name.title })
        assertEquals(listOf("me@example.com"), card.identities.map { it.link })
        // Each limit becomes a tag with the type as its title and max_items_count as its id, here
        // "phone" and 5.
        assertEquals(listOf("phone" to 5), card.tags.map { it.title to it.id })
        assertEquals(listOf(card, card), shown)
        assertEquals(listOf("identity.getCard"), server.calls.map { it.method })
    }
}
