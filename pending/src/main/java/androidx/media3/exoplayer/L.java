package androidx.media3.exoplayer;

import android.app.PendingIntent;

import androidx.media3.common.Player;

import b1.n_2;

import com.vk.superapp.core.utils.VKCLogger;

public final class L implements n_2.a_2, m4.e_2 {
    public final Object target;
    public final int code;

    public L(int code, Object target) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void c(final m4.i_2 task) {
        final com.vk.auth.main.e0_2 delegate = (com.vk.auth.main.e0_2) this.target;
        // code is the request code passed with the intent sender.
        if (task.h()) {
            try {
                final PendingIntent intent = (PendingIntent) task.e();
                delegate.a.startIntentSenderForResult(intent.getIntentSender(), code, null, 0, 0, 0, null);
            } catch (Throwable th) {
                VKCLogger.d(th);
            }
        } else {
            // On an unsuccessful task only d() is logged and nothing is launched.
            VKCLogger.d(task.d());
        }
    }

    @Override
    public void invoke(final Object obj) {
        Player.c_2 listener = (Player.c_2) obj;
        androidx.media3.common.f_2 timeline = ((z0_2) this.target).a;
        listener.R(code);
    }
}
