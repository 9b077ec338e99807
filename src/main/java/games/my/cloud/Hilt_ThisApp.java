package games.my.cloud;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import io.sentry.android.core.performance.AppStartMetrics;

/**
 * Base class for the application. It owns the application component manager and injects ThisApp at
 * most once.
 */
public abstract class Hilt_ThisApp extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerThisApp_HiltComponents_SingletonC.builder().applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(Hilt_ThisApp.this)).build();
        }
    });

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
        // Marks the start of Application.onCreate for Sentry's app start metrics, once only; read
        // before injection, so the start time excludes the time injection takes.
        AppStartMetrics.onApplicationCreate(this);
        // Injected fields are set before super.onCreate() and the post-create mark run.
        hiltInternalInject();
        super.onCreate();
        AppStartMetrics.onApplicationPostCreate(this);
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }
}
