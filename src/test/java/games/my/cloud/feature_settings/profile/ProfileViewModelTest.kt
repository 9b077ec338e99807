/*
 * Checks that the profile view model loads the user through the shared user repository. It turns
 * the user into one settings row per field in a fixed order: the ID first, as the only copyable
 * row, then first name, last name, nickname, email and sex. The profile model itself is also
 * published.
 */
package games.my.cloud.feature_settings.profile

import games.my.cloud.feature_settings.R
import games.my.cloud.feature_settings.adelegates.ProfileSettingCopyItem
import games.my.cloud.feature_settings.adelegates.ProfileSettingItem
import games.my.cloud.repositories.CloudGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileViewModelTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun profileIsLoadedAndListedFieldByField() {
        // MONTHLY_USER is a canned profile from CloudGraph, and the expected values below come
        // from it.
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER)
        val vm = ProfileViewModel_Factory.newInstance(graph.user)

        vm.loadData()
        graph.waitFor { vm.settingsData.value != null }

        // Comparing the whole list fixes both the row values and their order.
        assertEquals(listOf(ProfileSettingCopyItem(R.string.profile_id, "7"), ProfileSettingItem(R.string.profile_first_name, "Tom"),
            ProfileSettingItem(R.string.profile_last_name, "A"), ProfileSettingItem(R.string.profile_nickname, "t"),
            ProfileSettingItem(R.string.profile_email, "t@x"), ProfileSettingItem(R.string.profile_sex, "Мужской")), vm.settingsData.value)
        // profileLD carries the profile model alongside the display rows.
        assertEquals("Tom", vm.profileLD.value!!.firstName)
    }
}
