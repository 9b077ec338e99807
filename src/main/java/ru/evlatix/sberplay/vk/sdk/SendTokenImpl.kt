/*
 * Sends a VK token to the SberPlay service over a bound AIDL connection and reports the outcome
 * through a callback. sendToken checks the input and whether the binder is available.
 * processSendToken then prepares and connects, records a random connection id, issues the call
 * with a listener, and starts the timeout helper with the same id and callback. The connectionIds
 * set holds the ids still awaiting an outcome, and disconnect(cid) is the shared point where the
 * response and the timeout settle one of them.
 */
package ru.evlatix.sberplay.vk.sdk

import aidl.IResponseListener
import aidl.ISberPlayVkService
import aidl.SendTokenResponseDto
import entities.SendTokenResult
import errors.ApiException
import errors.ConnectionFailedException
import errors.NullResponseException
import errors.ServiceNotFoundException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.evlatix.common.binderhelper.BinderHelper
import ru.evlatix.common.binderhelper.CachedBinderHelperImpl
import ru.evlatix.common.logger.AndroidLoggerDelegate
import ru.evlatix.common.logger.Logger
import ru.evlatix.sberplay.vk.sdk.DisconnectAfterTimeout.disconnectAfterTimeout
import util.ID_CHARS
import java.util.Collections

class SendTokenImpl internal constructor(
    binderHelper: CachedBinderHelperImpl<ISberPlayVkService>
) {

    private val binderHelper: BinderHelper<ISberPlayVkService> = binderHelper

    init {
        // Kotlin runs initializers and init blocks in declaration order, so the sinks are assigned
        // before the logger field below is created.
        Logger.globalSinks = listOf(AndroidLoggerDelegate())
    }

    internal val logger = Logger.create("SberPlaySendToken")
    /**
     * The set is synchronized because the listener is called on a binder thread while the timeout
     * runs on the Default dispatcher, and both may remove the same id.
     */
    private val connectionIds = Collections.synchronizedCollection(mutableSetOf<String>())

    private val scope = CoroutineScope(Dispatchers.Default)

    init {
        logger.debug { "init send token sdk 1.0.0" }
    }

    suspend fun sendToken(
        token: String?,
        onResponse: ((Result<SendTokenResult>) -> Unit)?
    ) {
        // A null callback throws to the caller, since there is nowhere to report it; the failures
        // below are passed to onResponse instead of being thrown.
        requireNotNull(onResponse) { "onResponse should not be null" }

        if (token == null) {
            onResponse(Result.failure(IllegalArgumentException("Token should not be null")))
            return
        }

        // When isConnected is false, the service is reported as missing without calling prepare or
        // connect at all.
        if (!binderHelper.isConnected()) {
            onResponse(
                Result.failure(
                    ServiceNotFoundException("GER1001404", "No SberPlay service was found on device")
                )
            )
            return
        }

        // Any Throwable from processSendToken, including a CancellationException, is turned into a
        // failure result instead of propagating.
        try {
            processSendToken(token, onResponse)
        } catch (e: Throwable) {
            onResponse(Result.failure(e))
        }
    }

    suspend fun processSendToken(
        token: String,
        onResponse: (Result<SendTokenResult>) -> Unit
    ) {
        logger.debug { "send vk token" }
        binderHelper.prepare()
        // random 12-character id of this connection
        val cid = (1..12).map { ID_CHARS.random() }.joinToString("")
        // The listener is created before connecting so that it captures cid; it can only be
        // invoked after execute hands it to the service.
        val responseListener = object : IResponseListener.Stub() {
            override fun onSendTokenResponse(sendTokenResponseDto: SendTokenResponseDto?) {
                logger.debug { "on send token response: $sendTokenResponseDto" }
                // Whichever of the response and the timeout handles this id first removes it; the
                // other then skips disconnecting and reporting.
                if (!disconnect(cid)) return

                if (sendTokenResponseDto == null) {
                    onResponse(
                        Result.failure(
                            NullResponseException("GER1001530", "Received null response from service")
                        )
                    )
                    return
                }
                if (sendTokenResponseDto.success) {
                    onResponse(Result.success(SendTokenResult()))
                } else {
                    onResponse(
                        Result.failure(
                            ApiException(sendTokenResponseDto.errorCode, sendTokenResponseDto.errorMessage)
                        )
                    )
                }
            }
        }
        // The id is added only after a successful connect, so a failed connection never leaves an
        // entry that disconnect(cid) could later remove.
        if (binderHelper.connect()) {
            connectionIds.add(cid)
            logger.debug { "connected $cid" }
        } else {
            logger.warn { "can't connect" }
            // This calls the helper directly rather than disconnect(cid), because cid was never
            // added to connectionIds.
            binderHelper.disconnect()
            onResponse(
                Result.failure(
                    ConnectionFailedException("GER1001503", "Failed to connect to service")
                )
            )
            return
        }
        binderHelper.execute { service ->
            service.sendToken(token, responseListener)
        }

        // The timeout runs on the Default dispatcher, and the caller stays suspended until
        // disconnectAfterTimeout returns.
        withContext(scope.coroutineContext) {
            disconnectAfterTimeout(this@SendTokenImpl, cid, onResponse)
        }
    }

    /**
     * Returns true only for the call that actually removed cid, and only that call unbinds; later
     * calls for the same id return false and do nothing. Errors while disconnecting are logged
     * rather than rethrown, so the result still reflects the removal.
     */
    internal fun disconnect(cid: String): Boolean {
        return connectionIds.remove(cid).also {
            if (it) {
                try {
                    binderHelper.disconnect()
                    logger.debug { "disconnected $cid" }
                } catch (e: Throwable) {
                    logger.error(e) { "failed to disconnect" }
                }
            }
        }
    }
}
