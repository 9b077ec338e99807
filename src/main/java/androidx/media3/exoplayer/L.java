package androidx.media3.exoplayer;

import android.app.PendingIntent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.vk.superapp.core.utils.VKCLogger;

/**
 * Starts the PendingIntent a Play services task yields, for a result under code. (Its other role,
 * a media3 player-listener event, is media3's own code; media3 holds it.)
 */
public final class L implements OnCompleteListener {
    public final Object target;
    public final int code;

    public L(int code, Object target) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void onComplete(final Task task) {
        final com.vk.auth.main.ResultActivityHolder delegate = (com.vk.auth.main.ResultActivityHolder) this.target;
        // code is the request code passed with the intent sender.
        if (task.isSuccessful()) {
            try {
                final PendingIntent intent = (PendingIntent) task.getResult();
                delegate.activity.startIntentSenderForResult(intent.getIntentSender(), code, null, 0, 0, 0, null);
            } catch (Throwable th) {
                VKCLogger.INSTANCE.logThrowable(th);
            }
        } else {
            // On an unsuccessful task only its exception is logged and nothing is launched.
            VKCLogger.INSTANCE.logThrowable(task.getException());
        }
    }
}
