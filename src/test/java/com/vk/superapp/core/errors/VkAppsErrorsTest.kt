/*
 * Checks that VkAppsErrors.createError puts the error type, the reason and the description under
 * separate keys of its error_data object, so the reason does not replace the type.
 */
package com.vk.superapp.core.errors

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VkAppsErrorsTest {
    @Test
    fun createErrorKeepsTypeBesideReason() {
        // Only the nested error_data object is read; nothing outside it is checked.
        val data = VkAppsErrors.createError("invalid_client", "wrong_password", "Bad password").getJSONObject("error_data")
        assertEquals(listOf("invalid_client", "wrong_password", "Bad password"),
            listOf(data.getString("error"), data.getString("error_reason"), data.getString("error_description")))
    }
}
