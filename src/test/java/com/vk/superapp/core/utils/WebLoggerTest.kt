/*
 * Checks that WebLogger.logErrorWithCause writes to the Android log, captured here by
 * Robolectric's ShadowLog, with the access_token key kept and its value masked.
 */
package com.vk.superapp.core.utils

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebLoggerTest {

    @Test
    fun errorsReachTheLogWithSecretsMasked() {
        WebLogger.logErrorWithCause("request failed: access_token=abc123&v=5", IllegalStateException("boom"))
        // Joins every captured message, so the checks pass wherever in the log the text landed.
        val logged = ShadowLog.getLogs().map { it.msg }.joinToString("\n")
        assertTrue(logged, logged.contains("request failed: access_token="))
        // The whole captured log is the assertion message, so a failure shows what was written.
        assertFalse(logged, logged.contains("abc123"))
    }
}
