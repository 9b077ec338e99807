/*
 * Runs one of five tasks on two stored objects, chosen by the kind given to the constructor. Kind
 * 0 subtracts an update's count from a pending counter on first and, once it reaches zero, works
 * out a position and hands the update to D0. Kind 1 passes a copy of table names to entries of a
 * synchronized map, kinds 2 and 3 forward both objects to one call, and any other kind posts a
 * task to a handler. Both objects are cast on every run, so they must match the kind.
 */
package androidx.media3.exoplayer;

import android.os.Handler;

import androidx.room.s_2;
import androidx.room.u_2;
import androidx.room.u_2$a;

import com.my.tracker.MyTracker;
import com.my.tracker.MyTrackerAttribution;
import com.my.tracker.obfuscated.n_2;
import com.vk.superapp.browser.internal.bridges.js.features.JsAdsDelegateOld;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class M_2 implements Runnable {
    // selects which of the tasks below this runnable performs
    public final int kind;
    public final Object first;
    public final Object second;

    public M_2(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        boolean z = true;
        switch (kind) {
            case 0:
                {
                    final X_2 player = (X_2) first;
                    final f0_2.d_2 update = (f0_2.d_2) second;
                    // K is reduced by the update's c and the rest of this case runs only when it
                    // reaches zero; an update that leaves K above zero still stores its flagged
                    // value.
                    final int pending = player.K -= update.c;
                    // A flagged update stores its e in L and sets M, so a later update that brings
                    // K to zero still sees that a flagged one came.
                    if (update.d) {
                        player.L = update.e;
                        player.M = true;
                    }
                    if (pending == 0) {
                        final androidx.media3.common.f_2 timeline = update.b.a;
                        // Moving from a non-empty m0 timeline to an empty one resets n0 to -1 and
                        // o0 to 0.
                        if (!player.m0.a.q() && timeline.q()) {
                            player.n0 = -1;
                            player.o0 = 0L;
                        }
                        if (!timeline.q()) {
                            final List list = Arrays.asList(((C0_2) timeline).j);
                            // The timeline's j array is expected to have one entry per item in o,
                            // and each entry goes into the matching item's b by index.
                            L3.a_2.l(list.size() == player.o.size());
                            for (int index = 0; index < list.size(); index++) {
                                ((X_2.e_2) player.o.get(index)).b = (androidx.media3.common.f_2) list.get(index);
                            }
                        }
                        long position;
                        if (player.M) {
                            // z stays true unless both the update's b and its d equal m0's b and
                            // s.
                            if (update.b.b.equals(player.m0.b) && update.b.d == player.m0.s) {
                                z = false;
                            }
                            if (z) {
                                // For a non-empty timeline and a b whose c() is false, the
                                // position is d plus the e of the period looked up by uid into the
                                // reused n; for example, d 1000 and e 500 give 1500.
                                if (!timeline.q() && !update.b.b.c()) {
                                    final z0_2 info = update.b;
                                    final androidx.media3.exoplayer.source.j_2.b_2 periodId = info.b;
                                    final long j = info.d;
                                    final Object uid = periodId.a;
                                    final androidx.media3.common.f_2.b_2 period = player.n;
                                    timeline.h(uid, period);
                                    position = j + period.e;
                                } else {
                                    position = update.b.d;
                                }
                            } else {
                                // An unchanged b and d, or an unset M, leave the position at the
                                // constant -9223372036854775807L.
                                position = -9223372036854775807L;
                            }
                        } else {
                            z = false;
                            position = -9223372036854775807L;
                        }
                        // M is cleared on every path before D0, so the next update that brings K
                        // to zero needs a new flagged update to set it again.
                        player.M = false;
                        player.D0(update.b, 1, z, player.L, position, -1, false);
                    }
                    return;
                }
            case 1:
                {
                    final u_2 client = (u_2) first;
                    final String[] tables = (String[]) second;
                    final s_2 tracker = client.b;
                    // One copy of the names is made and the same array goes to every entry whose
                    // key is not a u_2$a, while the loop holds tracker.l's monitor.
                    final String[] copy = Arrays.copyOf(tables, tables.length);
                    synchronized (tracker.l) {
                        final Iterator<Map.Entry<s_2.c_2, s_2.d_2>> iterator = tracker.l.iterator();
                        while (iterator.hasNext()) {
                            final Map.Entry<s_2.c_2, s_2.d_2> entry = iterator.next();
                            final s_2.c_2 key = entry.getKey();
                            final s_2.d_2 value = entry.getValue();
                            if (!(key instanceof u_2$a)) {
                                value.b(copy);
                            }
                        }
                        return;
                    }
                }
            case 2:
                // Kinds 2 and 3 pass both objects unchanged to a single call.
                n_2.b((MyTracker.AttributionListener) first, (MyTrackerAttribution) second);
                return;
            case 3:
                ((JsAdsDelegateOld) first).c((String) second);
                return;
            default:
                {
                    // The dispatcher is reached through first's this$0.l1; when its handler a is
                    // null, nothing is posted.
                    final androidx.media3.exoplayer.audio.b_2.a_2 dispatcher = ((androidx.media3.exoplayer.audio.f_2.b_2) (androidx.media3.exoplayer.audio.c_2.d_2) first).this$0.l1;
                    final Handler handler = dispatcher.a;
                    if (handler != null) {
                        handler.post(new com.google.firebase.concurrent.c_2(dispatcher, 1,
                                (androidx.media3.exoplayer.audio.c_2.a_2) second));
                    }
                    return;
                }
        }
    }
}
