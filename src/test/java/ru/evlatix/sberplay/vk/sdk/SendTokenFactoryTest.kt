/*
 * Tests SendTokenFactory sending a token to a partner AIDL service bound through Robolectric's
 * shadow application. It covers a successful link followed by a refused repeat, both helpers
 * unbinding, a late answer after the timeout, and a missing service. send() runs each call on
 * Dispatchers.IO while the test thread idles the main looper, where Robolectric delivers service
 * connection callbacks.
 */
package ru.evlatix.sberplay.vk.sdk

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import aidl.IResponseListener
import aidl.ISberPlayVkService
import aidl.SendTokenResponseDto
import entities.SendTokenResult
import errors.ApiException
import errors.ServiceNotFoundException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.partnertv.PartnerAccountService
import java.util.Collections
import java.util.concurrent.TimeoutException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendTokenFactoryTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Sends [token] on a background thread, idling the main looper until the answer comes. */
    private fun send(token: String): Result<SendTokenResult> {
        // Synchronized, because the callback adds results on an IO thread while this thread reads
        // them.
        val results = Collections.synchronizedList(mutableListOf<Result<SendTokenResult>>())
        // Each send builds its own helper through SendTokenFactory.create.
        CoroutineScope(Dispatchers.IO).launch { SendTokenFactory.create(app).sendToken(token) { results += it } }
        val end = System.currentTimeMillis() + 5000
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Polls for up to 5 s; single() then fails if no result or more than one arrived.
        return results.single()
    }

    @Test
    fun theUserIdIsLinkedByThePartnerAccountServiceAndTheBindingLetGo() {
        val component = ComponentName("ru.evlatix.sberplay", "ru.evlatix.sberplay.vk.service.VkService")
        val service = PartnerAccountService()
        shadowOf(app.packageManager).addServiceIfNotPresent(component)
        shadowOf(app).setComponentNameAndServiceForBindService(component, service)

        // The first send of 42 links it; the repeat is refused with error code 409, and the
        // service keeps a single entry.
        assertTrue(send("42").isSuccess)
        val refused = send("42").exceptionOrNull() as ApiException
        assertEquals("409", refused.errorCode)
        assertEquals(listOf("42"), service.linked)

        // Each helper unbinds once its last call is done and no new state came in 3 s
        val end = System.currentTimeMillis() + 8000
        // Waits up to 8 s of real time for both connections to be unbound.
        while (shadowOf(app).unboundServiceConnections.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(2, shadowOf(app).unboundServiceConnections.size)
    }

    @Test
    fun anAnswerAfterTheTimeoutIsNotReportedAsASecondResult() {
        val component = ComponentName("ru.evlatix.sberplay", "ru.evlatix.sberplay.vk.service.VkService")
        var answer: IResponseListener? = null
        // A binder that never answers and only keeps the listener for a later reply.
        val slow = object : ISberPlayVkService.Stub() {
            override fun sendToken(token: String, listener: IResponseListener) { answer = listener }
        }
        shadowOf(app.packageManager).addServiceIfNotPresent(component)
        shadowOf(app).setComponentNameAndServiceForBindService(component, slow)
        val results = Collections.synchronizedList(mutableListOf<Result<SendTokenResult>>())
        val sending = CoroutineScope(Dispatchers.IO).launch { SendTokenFactory.create(app).sendToken("42") { results += it } }
        val end = System.currentTimeMillis() + 15000
        // Waits up to 15 s for the sending coroutine to end, that is, until sendToken has
        // returned.
        while (!sending.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // The platform answers only after the 10 s timeout was reported
        answer!!.onSendTokenResponse(SendTokenResponseDto(true, "", ""))
        // Exactly one result, a TimeoutException; the late success added nothing.
        assertEquals(listOf(TimeoutException::class.java), results.map { it.exceptionOrNull()?.javaClass })
    }

    @Test
    fun withoutThePartnerServiceTheLinkFailsAsNotFound() = runBlocking {
        var result: Result<SendTokenResult>? = null
        // No service is registered, so the bind fails and the callback is given
        // ServiceNotFoundException before sendToken returns.
        SendTokenFactory.create(app).sendToken("42") { result = it }

        assertEquals("GER1001404", (result!!.exceptionOrNull() as ServiceNotFoundException).errorCode)
    }
}
