package games.my.cloud;

import android.app.Application;
import android.os.SystemClock;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import io.sentry.android.core.performance.AppStartMetrics;
import io.sentry.android.core.y_2;

/**
 * Base class for the application. It owns the application component manager and injects ThisApp at
 * most once.
 */
public abstract class Hilt_ThisApp extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new dagger.hilt.android.internal.managers.a_2() {});

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void hiltInternalInject() {
        // The flag is set before injecting, so a repeated call to onCreate or hiltInternalInject
        // never injects twice.
        if (!injected) {
            injected = true;
            ((ThisApp_GeneratedInjector) generatedComponent()).injectThisApp((ThisApp) this);
        }
    }

    @Override
    public void onCreate() {
        AppStartMetrics appStartMetrics = AppStartMetrics.j;
        // Read before injection, so the start time recorded below excludes the time injection
        // takes.
        long uptimeMillis = SystemClock.uptimeMillis();
        // Marks the start of Application.onCreate for Sentry's app start metrics, once only
        io.sentry.android.core.performance.c_2 span = AppStartMetrics.b().d;
        if (span.c == 0L) {
            span.h(uptimeMillis);
            y_2.g();
        }
        // Injected fields are set before super.onCreate() and the AppStartMetrics.c call run.
        hiltInternalInject();
        super.onCreate();
        AppStartMetrics.c(this);
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }
}
