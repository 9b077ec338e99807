/*
 * The constructor's context listener calls inject(), which casts the lazily built component to
 * RootActivity_GeneratedInjector and fills RootActivity's fields. onCreate asks the same manager
 * for a saved-state holder, and onDestroy clears that holder. Both paths share the single manager
 * that componentManager() creates.
 */
package games.my.cloud.featureroot;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import games.my.cloud.base.GlobalScreenActions;

/**
 * Hilt base for RootActivity. It owns the activity component manager and injects fields once,
 * as soon as the activity has a context (before onCreate runs).
 */
public abstract class Hilt_RootActivity extends GlobalScreenActions implements GeneratedComponentManagerHolder {
    /**
     * Stays null when the application is not a GeneratedComponentManager, because onCreate then
     * skips fetching it; onDestroy checks for that case.
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps a repeated inject() call from injecting fields a second time.
     */
    private boolean injected = false;

    Hilt_RootActivity() {
        super();
        // Registered in the constructor so that injection is tied to the moment a context becomes
        // available, without a subclass having to call inject() itself.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state holder exists only under an application that carries a Hilt component.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Only an invalid holder takes the activity's default view-model creation extras; a
            // valid one keeps its own.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Overridable hook; componentManager() calls it at most once per instance, under the lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first check skips the lock once the manager exists. The second check, under the
        // lock, keeps two racing callers from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injector runs, so an inject() reached again during
            // injection returns without injecting twice.
            injected = true;
            ((RootActivity_GeneratedInjector) generatedComponent()).injectRootActivity((RootActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models requested by this activity are built from the component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
