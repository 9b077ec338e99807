/*
 * Sends the request over the exchange's codec and builds the response, as the last step of an
 * interceptor chain. Headers go first. A body is written only when the method allows one; with an
 * "Expect: 100-continue" header it is held back until a first reply is read, and skipped when that
 * read returns a builder. Response headers are then read, one informational reply is passed over,
 * a body is attached, and 204 or 205 with a positive length is refused. A send failure that is
 * kept rather than rethrown surfaces again only if reading the response then fails too.
 */
package app.network

import app.text.HashCombiner
import connection.ConnectionShutdownException
import http.HttpMethod
import java.io.IOException
import java.net.ProtocolException
import okhttp3.Interceptor
import okhttp3.Response
import app.core.ConsoleLogger
import util._UtilCommonKt

/**
 * Makes the network call to the server.
 */
class NetworkCallInterceptor(
    @JvmField val webSocket: Boolean
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast and the !! require a RealChain that carries an exchange; anything else throws
        // ClassCastException or NullPointerException before any I/O.
        val realChain = chain as RealChain
        val exchange = realChain.exchange!!
        val codec = exchange.d
        val eventListener = exchange.b
        val call = exchange.a
        val connection = exchange.g_3
        val request = realChain.request

        val requestBody = request.d
        // Taken before the headers are written, so sentRequestAtMillis on each built response
        // spans the whole send.
        val sentRequestMillis = System.currentTimeMillis()

        // Set to false after eventListener.y is called, either on the 100-continue path or after
        // the first header read below.
        var invokeStartEvent = true
        var responseBuilder: Response.Builder? = null
        var sendRequestException: IOException? = null
        try {
            try {
                eventListener.t(call)
                codec.writeRequestHeaders(request)
                eventListener.s(call, request)
            } catch (e: IOException) {
                eventListener.r(call, e)
                exchange.e(e)
                throw e
            }

            if (HttpMethod.permitsRequestBody(request.b) && requestBody != null) {
                // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
                // Continue" response before transmitting the request body. If we don't get that, return
                // what we did get (such as a 4xx response) without ever transmitting the request body.
                if ("100-continue".equals(request.c.a("Expect"), ignoreCase = true)) {
                    try {
                        codec.flushRequest()
                    } catch (e: IOException) {
                        eventListener.r(call, e)
                        exchange.e(e)
                        throw e
                    }
                    // A non-null builder means a reply arrived before the body was sent; the check
                    // below then skips writing the body.
                    responseBuilder = exchange.d(true)
                    eventListener.y(call)
                    invokeStartEvent = false
                }

                if (responseBuilder == null) {
                    // When requestBody.c() is true the headers are flushed and the buffered sink
                    // is not closed, unlike the else branch, which closes it after requestBody.d
                    // returns.
                    if (requestBody.c()) {
                        // Duplex body: the sink is left open.
                        try {
                            codec.flushRequest()
                        } catch (e: IOException) {
                            eventListener.r(call, e)
                            exchange.e(e)
                            throw e
                        }
                        val bufferedRequestBody = ConsoleLogger.bufferedSource(
                            exchange.b(request, true)
                        )
                        requestBody.d(bufferedRequestBody)
                    } else {
                        // Write the request body if the "Expect: 100-continue" expectation was met.
                        val bufferedRequestBody = ConsoleLogger.bufferedSource(
                            exchange.b(request, false)
                        )
                        requestBody.d(bufferedRequestBody)
                        bufferedRequestBody.close()
                    }
                } else {
                    call.i(exchange, true, false, null)
                    if (connection.g_3 == null) {
                        codec.getConnection().k()
                    }
                }
            } else {
                call.i(exchange, true, false, null)
            }

            // Duplex bodies skip finishRequest, matching their open sink; bodiless and ordinary
            // requests are finished here.
            if (requestBody == null || !requestBody.c()) {
                try {
                    codec.finishRequest()
                } catch (e: IOException) {
                    eventListener.r(call, e)
                    exchange.e(e)
                    throw e
                }
            }
        } catch (e: IOException) {
            // A ConnectionShutdownException, or any failure while exchange.f is false, is rethrown
            // at once; otherwise it is stored so that a response already sent by the server can
            // still be read below.
            if (e is ConnectionShutdownException) {
                throw e
            }
            if (!exchange.f) {
                throw e
            }
            sendRequestException = e
        }

        try {
            if (responseBuilder == null) {
                // Reached when no 100-continue reply was read; a null builder from
                // exchange.d(false) throws NullPointerException.
                responseBuilder = exchange.d(false)!!
                if (invokeStartEvent) {
                    eventListener.y(call)
                    invokeStartEvent = false
                }
            }

            var response = responseBuilder.request(request)
                .handshake(connection.e)
                .sentRequestAtMillis(sentRequestMillis)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build()

            var code = response.d
            // For 100 or 103 the headers are read once more and the second response replaces the
            // first; 101 fails both tests and goes on to the WebSocket check, and a second 1xx in
            // a row is returned as it is.
            if (code == 100 || code in 102 until 200) {
                // Informational response: read the final response headers.
                responseBuilder = exchange.d(false)!!
                if (invokeStartEvent) eventListener.y(call)

                response = responseBuilder
                    .request(request)
                    .handshake(connection.e)
                    .sentRequestAtMillis(sentRequestMillis)
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build()
                code = response.d
            }

            eventListener.x(call, response)

            response = if (webSocket && code == 101) {
                // Connection upgrade: the response gets an empty body.
                Response.Builder(response)
                    .body(_UtilCommonKt.EMPTY_RESPONSE)
                    .build()
            } else {
                Response.Builder(response)
                    .body(exchange.c(response))
                    .build()
            }

            if ("close".equals(response.a.c.a("Connection"), ignoreCase = true) ||
                "close".equals(Response.n("Connection", response), ignoreCase = true)
            ) {
                codec.getConnection().k()
            }

            // The length comes from response.v?.n(), or -1 when v is null; a 204 with a length of
            // 10 throws ProtocolException, while 0 or -1 passes.
            if ((code == 204 || code == 205)) {
                val contentLength = response.v?.n() ?: -1L
                if (contentLength > 0) {
                    throw ProtocolException(
                        "HTTP $code had non-zero Content-Length: ${response.v?.n()}"
                    )
                }
            }
            return response
        } catch (e: IOException) {
            // When sending had already failed, that earlier exception is the one thrown, after it
            // is passed with the read failure to HashCombiner.addSuppressed.
            if (sendRequestException != null) {
                HashCombiner.addSuppressed(sendRequestException, e)
                throw sendRequestException
            }
            throw e
        }
    }
}
