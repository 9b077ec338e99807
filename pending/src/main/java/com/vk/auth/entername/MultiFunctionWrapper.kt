package com.vk.auth.entername

import android.os.Looper
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.f0_2
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.vk.superapp.api.internal.requests.app.ConfirmResult
import kotlin.jvm.functions.Function1
import models.AppLinkModel
import api.request.MiscBrowserHelper

/**
 * One class serves several interfaces, so peer's kind depends on the interface used and type picks
 * the cast in apply.
 */
@Suppress("UNCHECKED_CAST")
class MultiFunctionWrapper(val type: Int, val peer: Any) : hd.g<Any?>, hd.f_2<Any?, Any?>, androidx.media3.exoplayer.audio.a_2.e_2 {
    /**
     * A null or non-Boolean result from peer throws here.
     */
    override fun a(t: Any?): Boolean {
        val func = peer as Function1<Any?, Any?>
        return func(t) as Boolean
    }

    override fun apply(t: Any?): Any? {
        return if (type != 1) {
            if (type != 2) {
                (peer as Function1<Any?, Any?>)(t) as String?
            } else {
                (peer as Function1<Any?, Any?>)(t) as AppLinkModel?
            }
        } else {
            (peer as Function1<Any?, Any?>)(t) as ConfirmResult?
        }
    }

    override fun b(channelConfiguration: g1.a_2) {
        val sink = peer as DefaultAudioSink
        val currentLooper = Looper.myLooper()

        val playbackLooper = sink.j0
        // Must run on the sink's playback looper, or it throws naming both threads, with "null"
        // where a looper is missing.
        if (playbackLooper != currentLooper) {
            val expected = if (playbackLooper == null) "null" else playbackLooper.thread.name
            val actual = if (currentLooper == null) "null" else currentLooper.thread.name
            throw IllegalStateException(MiscBrowserHelper.concatFive("Current looper (", actual, ") is not the playback looper (", expected, ")"))
        }

        // Only a changed configuration is stored and passed on, so repeating the same one does
        // nothing.
        if (channelConfiguration != sink.y) {
            sink.y = channelConfiguration
            val sinkListener = sink.t
            if (sinkListener != null) {
                val owner = (sinkListener as androidx.media3.exoplayer.audio.f_2.b_2).`this$0`
                val capabilitiesListener = synchronized(owner.a) { owner.I_3 }
                if (capabilitiesListener != null) {
                    val trackSelectionInfo = capabilitiesListener as DefaultTrackSelector
                    // Both fields are read under their owners' locks, and code 26 is sent only
                    // when the flag read is true.
                    val shouldEnable = synchronized(trackSelectionInfo.c) { trackSelectionInfo.g.w0 }
                    if (shouldEnable) {
                        val selectorListener = trackSelectionInfo.a
                        if (selectorListener != null) {
                            (selectorListener as f0_2).w.h(26)
                        }
                    }
                }
            }
        }
    }
}
