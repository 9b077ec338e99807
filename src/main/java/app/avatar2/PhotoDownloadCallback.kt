/*
 * Finishes the remote-photo branch of AvatarUploadTask. A successful download is written to a
 * temporary JPEG in the task's cache directory, then uploaded and saved with the task's own
 * retrying methods, and the file is deleted afterwards. Every failure is logged rather than
 * thrown, since this runs as an OkHttp callback on OkHttp's thread.
 */
package app.avatar2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.vk.api.sdk.VKApiManager
import com.vk.superapp.core.utils.VKCLogger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class PhotoDownloadCallback(val task: AvatarUploadTask, val apiManager: VKApiManager, val uploadServerUrl: String) : Callback {

    /**
     * A network failure is only logged, and no upload is attempted.
     */
    override fun onFailure(call: Call, e: IOException) {
        VKCLogger.logErrorWithCause("downloadPhoto", e)
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            // The millisecond timestamp keeps the file names of separate downloads apart.
            val avatarFile = File(task.cacheDir, "avatar_to_upload_" + System.currentTimeMillis())
            var inputStream: InputStream? = null
            var out: FileOutputStream? = null
            try {
                inputStream = response.body?.byteStream()
                out = FileOutputStream(avatarFile)
                // The downloaded image is re-encoded as JPEG at quality 100 before upload. Errors
                // in this block are logged and the upload is skipped.
                val bitmap: Bitmap = BitmapFactory.decodeStream(inputStream)
                // An undecodable image makes decodeStream return null, which fails the non-null
                // Bitmap assignment above and ends in the catch, as does a false result here.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    throw IOException("Failed to write avatar image")
                }
            } catch (e: Exception) {
                VKCLogger.logErrorWithCause("downloadPhoto", e)
                // The partly written file is removed before giving up.
                avatarFile.delete()
                return
            } finally {
                inputStream?.close()
                out?.close()
            }
            // Upload and save errors that remain after retries are logged here, because nothing
            // above this callback could receive them.
            try {
                val uploadParams =
                    task.uploadPhoto(apiManager, uploadServerUrl, Uri.fromFile(avatarFile).toString())
                task.executeWithRetry(
                    apiManager,
                    AvatarUploadTask.SavePhotoRequest(
                        task.currentUserId, uploadParams.server, uploadParams.photo,
                        uploadParams.hash, task.extraArgs
                    ), 0
                )
            } catch (e: Exception) {
                VKCLogger.logErrorWithCause("savePhotoFromServer", e)
            } finally {
                avatarFile.delete()
            }
        } else {
            // An unsuccessful response is closed without reading its body.
            response.close()
        }
    }
}
