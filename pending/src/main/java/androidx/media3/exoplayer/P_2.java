/*
 * Adapts one target to two callbacks: invoke passes it as TrackSelectionParameters to a listener's
 * V, and d hands the scope's s a navigation callback built from the scope and the target.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

import b1.n_2;

public final class P_2 implements n_2.a_2, io.sentry.F0_2 {
    public final Object target;

    public P_2(Object target) {
        this.target = target;
    }

    @Override
    public void d(final io.sentry.J_2 scope) {
        scope.s(new io.sentry.android.navigation.a_2(scope, (io.sentry.P_2) this.target));
    }

    @Override
    public void invoke(final Object obj) {
        ((Player.c_2) obj).V((TrackSelectionParameters) this.target);
    }
}
