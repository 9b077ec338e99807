/*
 * Round-trips a profile through VkConnectProfileStore and then clears it. Every call uses a new
 * store on the same context, so the test shows that the data outlives any single instance.
 */
package com.vk.auth.main

import android.app.Application
import com.vk.superapp.api.dto.account.ProfileShortInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VkConnectProfileStoreTest {

    @Test
    fun keepsTheProfileAcrossStoresUntilNullClearsIt() {
        val context = RuntimeEnvironment.getApplication()
        val profile = ProfileShortInfo(42L, "Ann", "Lee", "+10000000000", "https://img/200", "ann@mail", "hash", null)
        VkConnectProfileStore(context).saveProfile(profile)

        // Hash and app info are not kept.
        assertEquals(profile.copy(userHash = null), VkConnectProfileStore(context).loadProfile())

        // Saving null is what empties the store, with no separate clear call; a later load then
        // returns null.
        VkConnectProfileStore(context).saveProfile(null)
        assertNull(VkConnectProfileStore(context).loadProfile())
    }
}
