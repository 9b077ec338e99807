/*
 * Checks AnonymousFeatureManager against a fake toggle source and shared-preferences storage.
 * manager builds one whose default source stores into the app's preferences and whose fetch
 * records the requested keys and returns the given toggles; given null, the source is marked not
 * remote and any fetch throws. The first test fetches and stores toggles, then a second manager
 * with no remote reads them back; the second plants a malformed key and expects the load to throw.
 */
package com.vk.toggle.anonymous

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.vk.toggle.internal.ToggleManager
import com.vk.toggle.internal.storage.PreferencesStorage
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import toggle.support.SupportedTogglesManager.SupportedToggles
import toggle.support.SupportedTogglesManager.Toggle
import toggle.support.SupportedTogglesManager.ToggleSourceFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnonymousFeatureManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val requested = mutableListOf<String>()

    private fun manager(remote: SupportedToggles?): AnonymousFeatureManager {
        val factory = object : ToggleSourceFactory {
            override fun fetchToggles(toggles: SupportedToggles): Observable<SupportedToggles> {
                requested += toggles.toggles.map { it.key }
                // remote!! throws if a fetch happens for a manager built with null, so the
                // restoring manager can only succeed by reading storage.
                return Observable.just(remote!!)
            }
        }
        return AnonymousFeatureManager(false) { false }.apply {
            // The source gets lazily created preference storage, a flag that is true only when
            // remote toggles are given, the two supported feature types, the factory above and an
            // executor that runs work inline.
            applyDefaultSource(
                ToggleManager.Source(
                    lazy { PreferencesStorage { context.getSharedPreferences(it, Context.MODE_PRIVATE) } },
                    remote != null,
                    null,
                    listOf(SakFeatures.Type.FEATURE_CHOOSE_HOST, SakFeatures.Type.INVITE_LINKS),
                    { factory },
                    { it.run() },
                )
            )
        }
    }

    @Test
    fun fetchedTogglesAreStoredAndReadBackBySupportedKeyOnly() {
        // The remote answer has version 3, feature_choose_host enabled with value "ru", and a key
        // the manager does not support.
        val fetched = manager(
            SupportedToggles(3, listOf(Toggle("feature_choose_host", true, "ru"), Toggle("unknown", true, null)))
        )
        fetched.syncIfEmpty(false)
        // The fetch asks for the keys of the two supported types, in their order, not for what the
        // remote returns.
        assertEquals(listOf("feature_choose_host", "invite_links"), requested)
        assertTrue(fetched.isFeatureAvailable(SakFeatures.Type.FEATURE_CHOOSE_HOST))
        // invite_links was requested but is absent from the answer, so it is not available.
        assertFalse(fetched.isFeatureAvailable(SakFeatures.Type.INVITE_LINKS))

        // a new manager without the remote source reads what the first one stored
        val restored = manager(null)
        // Before syncIfEmpty the new manager has loaded nothing, so the stored feature still reads
        // as unavailable.
        assertFalse(restored.isFeatureAvailable(SakFeatures.Type.FEATURE_CHOOSE_HOST))
        restored.syncIfEmpty(false)
        // The value "ru" and, below, version 3 come back from preferences written by the first
        // manager.
        assertEquals("ru", restored.getToggle(SakFeatures.Type.FEATURE_CHOOSE_HOST)!!.value)
        assertTrue(restored.isFeatureAvailable(SakFeatures.Type.FEATURE_CHOOSE_HOST))
        assertEquals(3, restored.readLocalToggles().version)
    }

    @Test(expected = ToggleManager.InvalidToggleKeyException::class)
    fun storedKeyWithSpacesAbortsTheLoad() {
        // Stores an entry under a key containing a space in the toggles_anonymous file, which the
        // manager loads on sync.
        context.getSharedPreferences("toggles_anonymous", Context.MODE_PRIVATE).edit()
            .putString("common: invite_links", "{\"enabled\":true}").commit()
        // The load is expected to throw InvalidToggleKeyException rather than skip the entry.
        manager(null).syncIfEmpty(false)
    }
}
