/*
 * Adapts an untyped target to three callbacks, each casting it to its own type. The cue path
 * stores every incoming event in the target's entries and passes only some of them on through
 * emit.
 */
package app.callbacks

import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.exoplayer.z0_2
import com.google.common.collect.ImmutableList
import io.sentry.F0_2
import io.sentry.J_2
import io.sentry.android.replay.capture.BaseCaptureStrategy
import io.sentry.android.replay.capture.SessionCaptureStrategy
import mediautil.Listeners
import mediautil.ValueConsumer

class CueCollector(val target: Any) :
    ValueConsumer<CueEvent>,
    Listeners.Event<Player.c_2>,
    F0_2 {
    override fun d(scope: J_2) {
        val strategy: BaseCaptureStrategy = target as SessionCaptureStrategy
        strategy.apply {
            scope.l(j.get())
            i.set(scope.r())
        }
    }

    override fun accept(event: CueEvent?) {
        val target = target as CueRecorder
        val event = event!!

        val cues: ImmutableList<Cue> = event.cues
        val entry =
            CueRecorder.Entry(
                event.startTimeUs,
                AdConfig.encode(event.durationUs, cues),
            )
        target.entries.add(entry)
        val fixedEntryThreshold =
            target.threshold
        // Every entry is stored, but it is emitted only if threshold equals this constant or the
        // event starts at or after threshold. With threshold 5000, an event at 4000 is kept
        // silently and one at 6000 is emitted.
        if (fixedEntryThreshold == -9223372036854775807L ||
            event.startTimeUs >= fixedEntryThreshold
        ) {
            target.emit(entry)
        }
    }

    override fun invoke(listener: Player.c_2) {
        val player = target as z0_2
        listener.a0(player.i.d)
    }

}
