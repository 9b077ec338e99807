package com.vk.auth.handlers

import com.vk.auth.main.AuthCallbackRegistry
import org.junit.Assert.assertEquals
import org.junit.Test

/** The listener a sign-up that may be skipped registers (AuthErrorHandler's sign-up step). */
class AuthResultHandlerWithSkipTest {

    // A skip ends the caller's wait once: the failure is reported and the handler unregisters.
    @Test
    fun aSkipReportsTheFailureOnceAndUnregisters() {
        var failures = 0
        val handler = AuthResultHandlerWithSkip({}, { failures++ })
        AuthCallbackRegistry.add(handler)
        repeat(2) { AuthCallbackRegistry.forEachCallback { it.onSkip() } }
        AuthCallbackRegistry.remove(handler)
        assertEquals(1, failures)
    }
}
