/*
 * Runs one of several unrelated actions chosen by kind, casting payload to the type that action
 * needs. Any kind other than 0 to 3 falls to the audio sink branch, so a payload of the wrong type
 * for its kind throws ClassCastException.
 */
package app.tasks

import android.os.RemoteException
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.audio.f_2
import androidx.room.u_2
import api.request.SuperappBridgeHelper
import app.dispatch2.TaskRunnable
import app.graph.AbstractGraphNode
import com.google.android.material.sidesheet.SideSheetBehavior
import com.my.tracker.obfuscated.e_2
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKScheduler
import com.vk.api.sdk.b_2

class DispatchTask(val kind:Int, val payload:Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val sheet = (payload as SideSheetBehavior.d_2)
                // Clears b first. Then it calls a while the drag helper reports f(), or A when w
                // is 2; if neither holds, nothing else runs.
                sheet.b = false
                val viewDragHelper = sheet.`this$0`.A
                if (viewDragHelper != null && viewDragHelper.f()) {
                    sheet.a(sheet.a)
                } else if (sheet.`this$0`.w == 2) {
                    sheet.`this$0`.A(sheet.a)
                }
            }
            1 -> {
                val observer = (payload as u_2)
                try {
                    val iMultiInstanceInvalidationService = observer.f
                    if (iMultiInstanceInvalidationService != null) {
                        observer.d =
                            iMultiInstanceInvalidationService.G(observer.g, observer.a)
                        observer.b.a(observer.e)
                    }
                } catch (exception: RemoteException) {
                    SuperappBridgeHelper.logWarnWithThrowable(
                        "ROOM",
                        "Cannot register multi-instance invalidation callback",
                        exception
                    )
                }
            }
            2 -> e_2.a(payload as e_2)
            3 -> {
                val graph = (payload as AbstractGraphNode)

                try {
                    val result = graph.execute(VK.a())
                    VKScheduler.a(TaskRunnable(
                        5, result
                    ));
                } catch (exception: Exception) {
                    VKScheduler.a(
                        b_2(
                            0, exception
                        )
                    )
                }
            }
            else -> run {
                val buffer = payload as DefaultAudioSink
                // Once l0 reaches 300000 the flag is set and l0 goes back to 0; at 299999 nothing
                // changes.
                if (buffer.l0 >= 300000L) {
                    (buffer.t as f_2.b_2).`this$0`.v1 = true
                    buffer.l0 = 0L
                }
            }
        }
    }

}
