/*
 * Sends a form POST with the token as access_token to the given URL and returns the whole response
 * body as bytes, so it can run as a Callable.
 */
package app.network3

import okhttp3.FormBody
import okhttp3.Request
import okhttp3.ResponseBody
import java.util.concurrent.Callable

class PostFormCall(
    val token: String,
    val url: String,
    val client: OkHttpClientHolder
): Callable<ByteArray> {
    override fun call(): ByteArray {
        var response: ResponseBody? = null
        try {
            val body: FormBody = FormBody.Builder()
                .add("access_token", token)
                .build()
            val request = Request.Builder()
                .url(url)
                .post(body)
                .build()

            // The !! throws when the response has no body; the status code is not checked before
            // reading.
            response = client.clientProvider().newCall(request).execute().body!!
            return response.bytes()
        } finally {
            // Closing in finally releases the body even when reading bytes throws.
            response?.close()
        }
    }
}
