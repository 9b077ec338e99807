/*
 * A Runnable that carries up to three objects and a kind code, and performs one of two deferred
 * actions when run. Kind 0 treats owner as a LifecycleHost and subject as a LifecycleCallback,
 * then calls the callback's methods for each stage the host's state has reached. It reads state at
 * run time rather than when the task was built. Any other kind calls into the measurement classes,
 * picking H or p by whether entry.c.zza() returns null.
 */
package app.client.connection;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.measurement.internal.e3_2;

public final class DeferredCallback implements Runnable {
    /**
     * Selects the branch in run; owner, subject and detail are cast to different types depending
     * on it.
     */
    public final int kind;
    public final Object owner;
    public final Object subject;
    public final Object detail;

    public DeferredCallback(Object owner, Object subject, Object detail, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.subject = subject;
        this.detail = detail;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Replays the lifecycle steps the host has already gone through
                LifecycleHost host = (LifecycleHost) this.owner;
                int state = host.state;
                LifecycleCallback lifecycleCallback = (LifecycleCallback) this.subject;
                // Stages are cumulative: with state 3 the callback gets d, g and e but not h.
                // Detail is the key of the saved sub-bundle, and without a saved bundle d receives
                // null.
                if (state > 0) {
                    Bundle bundle = host.savedState;
                    lifecycleCallback.d(bundle != null ? bundle.getBundle((String) this.detail) : null);
                }
                if (host.state >= 2) {
                    lifecycleCallback.g();
                }
                if (host.state >= 3) {
                    lifecycleCallback.e();
                }
                if (host.state >= 4) {
                    lifecycleCallback.h();
                }
                if (host.state >= 5) {
                    lifecycleCallback.getClass();
                    return;
                }
                return;
            default:
                com.google.android.gms.measurement.internal.H0_2 service = (com.google.android.gms.measurement.internal.H0_2) this.owner;
                service.d.a0();
                com.google.android.gms.measurement.internal.d_2 entry = (com.google.android.gms.measurement.internal.d_2) this.subject;
                if (entry.c.zza() != null) {
                    service.d.H(entry, (e3_2) this.detail);
                    return;
                } else {
                    service.d.p(entry, (e3_2) this.detail);
                    return;
                }
        }
    }
}
