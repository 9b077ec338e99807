/*
 * Sets the current user's profile photo through the VK API. execute first resolves an upload URL.
 * For a local file it then posts the photo and saves it with photos.saveOwnerPhoto. For an http
 * source it downloads the photo asynchronously and leaves the upload to PhotoDownloadCallback,
 * which calls back into uploadPhoto and executeWithRetry. In that branch execute returns before
 * anything is uploaded, so later errors never reach its caller.
 */
package app.avatar2

import android.net.Uri
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.internal.ApiCommand
import com.vk.dto.common.id.UserId
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.concurrent.TimeUnit

class AvatarUploadTask(val currentUserId: UserId, val uploadUri: String, val cacheDir: File) :
    ApiCommand<Any>() {

    override fun execute(manager: VKApiManager): Any {
        var uploadServer = fetchUploadServer(manager, 0)
        // Any source beginning with "http", https included, is treated as remote; anything else
        // must parse as a URI with a file path.
        if (this.uploadUri.startsWith("http")) {
            val request: Request = Request.Builder().url(uploadUri).build()
            OkHttpClient().newCall(request).enqueue(PhotoDownloadCallback(this, manager, uploadServer))
        } else {
            val uploadParams = uploadPhoto(manager, uploadServer, uploadUri)
            this.executeWithRetry(manager, SavePhotoRequest(currentUserId, uploadParams.server, uploadParams.photo, uploadParams.hash, extraArgs), 0)
        }
        return Unit
    }

    /**
     * This retries by recursion: with retryLimit 2, attempts 0, 1 and 2 are made and the error
     * from attempt 2 is rethrown, so there are at most three requests.
     */
    fun fetchUploadServer(manager: VKApiManager, attempt: Int) : String {
        return try {
            uploadServerRequest.execute(manager) as String
        } catch (err: Throwable) {
            if (attempt + 1 > retryLimit) {
                throw err
            }
            this.fetchUploadServer(manager, attempt + 1)
        }
    }

    fun uploadPhoto(manager: VKApiManager, server: String, uploadUri: String): UploadParams {
        val config = manager.config
        // The photo goes up as a multipart form with the API language; a failed post is repeated
        // up to retryLimit times and the last error propagates.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("lang", config.lang)
                .addFormDataPart("photo", "image.jpg", File(Uri.parse(uploadUri).path!!).asRequestBody("image/jpeg".toMediaType()))
                .build()
        // The configured client is copied with a 30-second timeout covering the whole call, and
        // the same multipart body is reused by every attempt.
        val client = config.okHttpClient.value.newBuilder().callTimeout(this.timeoutMillis, TimeUnit.MILLISECONDS).build()
        var attempt = 0
        while (true) {
            try {
                // use closes the response after parsing. A missing body, or a reply without
                // server, photo or hash, throws and counts as a failed attempt.
                val json = client.newCall(Request.Builder().url(server).post(body).build()).execute().use { JSONObject(it.body!!.string()) }
                return UploadParams(json.getString("server"), json.getString("photo"), json.getString("hash"))
            } catch (error: Exception) {
                if (++attempt > retryLimit) throw error
            }
        }
    }

    fun executeWithRetry(apiManager: VKApiManager, request: SavePhotoRequest, attempt: Int) {
        try {
            request.execute(apiManager)
        } catch (error: Throwable) {
            if (attempt + 1 > retryLimit) {
                throw error
            }
            executeWithRetry(apiManager, request, attempt + 1)
        }
    }

    val timeoutMillis: Long = TimeUnit.SECONDS.toMillis(30)
    /**
     * Built once per task with the owner id and reused by every fetchUploadServer attempt.
     */
    val uploadServerRequest: UploadServerRequest = UploadServerRequest("photos.getOwnerPhotoUploadServer")
            .also {
                it.addOwnerId(this.currentUserId)
            }

    val retryLimit: Int = 2

    val extraArgs: Map<String, Int>? = null

    class SavePhotoRequest(ownerId: UserId,
                           server: String,
                           photo: String,
                           hash: String,
                           extraArgs: Map<String, Int>?) : com.vk.superapp.api.internal.ApiRequest<Unit>("photos.saveOwnerPhoto") {


        /**
         * Each extraArgs entry becomes an extra integer parameter named by its key; a null map
         * adds nothing.
         */
        init {
            addOwnerId(ownerId)
            put("server", server)
            put("photo", photo)
            put("hash", hash)
            if (extraArgs != null) {
                for (entry in extraArgs.entries) {
                    val key = entry.key
                    this.addInt(entry.value, key)
                }
            }
        }

        /**
         * The reply content is ignored; success only means that the call did not throw.
         */
        override fun parseResponse(responseJson: JSONObject) = Unit
    }

    class UploadServerRequest(method: String) : com.vk.superapp.api.internal.ApiRequest<Any>(method) {

        @Throws(JSONException::class)
        override fun parseResponse(responseJson: JSONObject): Any {
            // Expects {"response": {"upload_url": ...}} and throws JSONException if either key is
            // missing.
            return responseJson.getJSONObject("response").getString("upload_url")
        }
    }

    class UploadParams(val server: String, val photo: String, val hash: String)
}
