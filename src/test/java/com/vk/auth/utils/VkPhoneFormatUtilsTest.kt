/*
 * Checks that RUSSIAN_SPECIFIC formatting of numbers starting with 8 or 7 matches the default
 * formatting of the same number written with +7.
 */
package com.vk.auth.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The plain framework Application is used, so the context the formatter receives is an ordinary
 * Android Application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VkPhoneFormatUtilsTest {

    /** The Russian mode turns only the leading 8 or 7 into +7; the same digit later in the number stays. */
    @Test
    fun theRussianModeReplacesOnlyTheLeadingCode() {
        val context = RuntimeEnvironment.getApplication()
        val mode = VkPhoneFormatUtils.PhoneFormatterMode.RUSSIAN_SPECIFIC
        // The expected text is whatever the default mode makes of the +7 form, so the test
        // compares the two inputs with it rather than with a fixed layout.
        val plusSeven = VkPhoneFormatUtils.formatPhoneNumber(context, "+79167778778")
        // The rest of the number, 9167778778, has 7s and 8s that must stay unchanged.
        assertEquals(plusSeven, VkPhoneFormatUtils.formatPhoneNumber(context, "89167778778", mode = mode))
        assertEquals(plusSeven, VkPhoneFormatUtils.formatPhoneNumber(context, "79167778778", mode = mode))
    }
}
