/*
 * Checks how CallbackAuthListener turns AuthCallbackRegistry events into ValidatePhoneCallback
 * results. Every call is recorded as a string in events, so order and count can be compared. A
 * session reaches every registered callback, and the listener reports only one result however many
 * events follow.
 */
package com.vk.auth.delegates.validatephone

import account.AuthAccount
import android.app.Application
import com.vk.auth.main.AuthCallback
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.dto.common.id.UserId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import phonevalidation.ValidatePhoneCallback

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallbackAuthListenerTest {

    /**
     * JUnit builds a new instance for each test method, so each test starts with an empty list.
     */
    private val events = ArrayList<String>()

    private val callback = object : ValidatePhoneCallback {
        override fun onSuccess(authResult: AuthAccount) { events.add("success ${authResult.userId}") }
        override fun onError(error: Throwable?) { events.add("error $error") }
    }

    private val host = object : AuthCallback {
        override fun onAccountSelected(authResult: AuthAccount) { events.add("host ${authResult.accessToken}") }
        override fun onDismiss() { events.add("host dismiss") }
    }

    @Test
    fun sessionReachesEveryCallbackAndTheFlowListenerReportsOnce() {
        // The host is registered first, and the expected list puts its entries ahead of the
        // listener's.
        AuthCallbackRegistry.register(host)
        AuthCallbackRegistry.register(CallbackAuthListener(callback))
        val session = AuthAccount("token", "secret", UserId(42))

        AuthCallbackRegistry.forEachCallback { it.onAccountSelected(session) }
        // This dismiss follows a success, so it reaches the host but adds nothing from the
        // listener.
        AuthCallbackRegistry.forEachCallback { it.onDismiss() }

        assertEquals(listOf("host token", "success 42", "host dismiss"), events)
        AuthCallbackRegistry.unregister(host)
    }

    @Test
    fun dismissReportsAnErrorWithoutCause() {
        AuthCallbackRegistry.register(CallbackAuthListener(callback))
        AuthCallbackRegistry.forEachCallback { it.onDismiss() }
        // The second dismiss shows the listener reports only once: a single error with a null
        // cause.
        AuthCallbackRegistry.forEachCallback { it.onDismiss() }
        assertEquals(listOf("error null"), events)
    }
}
