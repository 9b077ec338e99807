/*
 * Waits ten seconds and then, if disconnect(cid = token) returns true, logs the missing response
 * and fails the callback with a TimeoutException. A one-shot flow supplies the delay and the
 * collector does the disconnect-and-report step, so the caller stays suspended for the whole wait.
 */
package ru.evlatix.sberplay.vk.sdk

import java.util.concurrent.TimeoutException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import entities.SendTokenResult

internal object DisconnectAfterTimeout {
	private class DisconnectAfterTimeoutCollector(
		private val sendTokenImpl: SendTokenImpl,
		private val token: String,
		private val callback: (Result<SendTokenResult>) -> Unit,
	) : FlowCollector<Unit> {
		override suspend fun emit(value: Unit) {
			val sendTokenImpl = this.sendTokenImpl
			val token = this.token
			// When disconnect returns false nothing is logged and the callback is never invoked,
			// so the caller gets no result from this path.
			if (sendTokenImpl.disconnect(cid = token)) {
				sendTokenImpl.logger.warn(message = NoResponseLog(description = "No response in 10 secs"))
				sendTokenImpl.logger.debug(message = DisconnectLog(token = token))
				callback(Result.failure(TimeoutException("No response in 10 secs")))
			}
		}
	}

	suspend fun disconnectAfterTimeout(
		sendTokenImpl: SendTokenImpl,
		token: String,
		callback: (Result<SendTokenResult>) -> Unit,
	) {
		// Emits once after 10 seconds, then the collector reports the timeout
		flow {
			delay(timeMillis = 10 * 1000)
			emit(value = Unit)
		}.collect(collector = DisconnectAfterTimeoutCollector(
			sendTokenImpl = sendTokenImpl,
			token = token,
			callback = callback,
		))
	}
}
