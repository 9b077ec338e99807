package app.network

import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealConnection
import okio.Sink
import okio.Source

/**
 * Transmits an HTTP request and reads its response.
 */
interface HttpCodec  {
    /** Returns an output stream where the request body can be streamed.  */
    fun createRequestBody(request: Request, contentLength: Long): Sink

    /** Writes the request headers.  */
    fun writeRequestHeaders(request: Request)

    /** Flushes the request.  */
    fun flushRequest()

    /** Finishes the request.  */
    fun finishRequest()

    /**
     * Reads the response headers.
     *
     * @param expectContinue true to attempt to read a 100-Continue response.
     */
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder?

    /** Returns the length of the HTTP response body.  */
    fun reportedContentLength(response: Response): Long

    /** Returns a stream that reads the response body.  */
    fun openResponseBody(response: Response): Source

    /** Cancels this stream.  */
    fun cancel()

    /** Returns the connection that carries this stream.  */
    fun getConnection(): RealConnection
}
