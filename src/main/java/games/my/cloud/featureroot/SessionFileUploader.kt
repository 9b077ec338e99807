/*
 * Reads a saved game session file, parses its JSON into a GameSessionFile and sends it through the
 * feedback repository. A missing file does nothing. A file that parses to null or has sessionId 0
 * is deleted without sending. After a send, the file is deleted and the returned stop info is
 * shown by navigating on the main dispatcher. Any throwable is logged, and a failure before a
 * delete leaves the file in place.
 */
package games.my.cloud.featureroot

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.NullSafeJsonAdapter
import com.squareup.moshi.internal.Util
import games.my.cloud.repositories.feedback.GameSessionFile
import java.io.File
import java.io.FileInputStream
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class SessionFileUploader(
    private val file: File,
    private val activity: RootActivity
) {

    suspend fun upload() {
        try {
            if (!file.exists()) {
                return
            }
            val inputStream = FileInputStream(file)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.let {
                it.read(buffer)
                it.close()
            }
            val text = String(buffer, Charset.forName("UTF-8"));

            val sessionFile = NullSafeJsonAdapter(
                Moshi.Builder()
                    .build().adapter<GameSessionFile>(GameSessionFile::class.java, Util.NO_ANNOTATIONS, null)
            ).fromJson(text)
            if (sessionFile == null || sessionFile.sessionId == 0L) {
                file.delete()
                return
            }
            activity.feedbackRepository.sendStopInfo(sessionFile).apply {
                file.delete()
                withContext(Dispatchers.Main) {
                    NavigateToStopInfo(activity, this@apply).navigate()
                }
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}
