package app.stats

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Pair
import androidx.media3.exoplayer.drm.d_2
import androidx.media3.exoplayer.source.j_2
import androidx.media3.exoplayer.y0_2
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.profileinstaller.f_2
import app.stat.EventSender
import com.vk.stat.Stat
import com.vk.stat.sak.scheme.b_2
import org.json.JSONObject
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * One Runnable serves several jobs. kind picks the branch and decides how first and second are
 * cast, so a mismatched pair throws ClassCastException only when run.
 */
class DeferredTask(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
) : Runnable {

    constructor(first: String, kind: Int, second: Any?) : this(first as Any?, kind, second)

    override fun run() {
        when (kind) {
            0 -> {
                val eventType = first as String
                val params = second as Map<*, *>
                // Waits up to 5 seconds for Stat before sending the event
                Stat.n.await(5L, TimeUnit.SECONDS)
                // After the wait, Stat.b may still be null, and in that case the event is dropped,
                // not retried.
                if (Stat.b != null) {
                    val json = JSONObject()
                    for (entry in params.entries) {
                        // Every key and value must be a String or null, or the cast throws.
                        json.put(entry.key as String?, entry.value as String?)
                    }
                    val event = b_2(6, eventType, null, json.toString())
                    EventSender(event).send()
                }
            }
            1 -> {
                val eventListener: d_2 = (first as y0_2.a_2).`this$0`.h
                val pair = second as Pair<*, *>
                eventListener.U(pair.first as Int, pair.second as j_2.b_2)
            }
            2 -> {
                // From SDK 28 on, the handler comes from a different factory. Both handlers run on
                // the main looper.
                val handler = if (Build.VERSION.SDK_INT >= 28)
                    ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                else
                    Handler(Looper.getMainLooper())
                // Math.max(1000, 1) is always 1000, so the jitter is 0 to 999 ms and the total
                // delay is 5000 to 5999 ms.
                val extraDelay = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(f_2(second as Context), (extraDelay + 5000).toLong())
            }
            3 -> {
                val dispatcher = second as androidx.media3.exoplayer.audio.b_2.a_2
                dispatcher.b.g(first as String?)
            }
            else -> {
                val dispatcher = second as androidx.media3.exoplayer.video.d_2.a_2
                dispatcher.b.d(first as String?)
            }
        }
    }
}
