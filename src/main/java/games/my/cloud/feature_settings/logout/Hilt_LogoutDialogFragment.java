/*
 * Connects the logout dialog to Hilt. On attach it wraps the host context in a component-aware
 * ContextWrapper and then injects the fragment once, through the component held by a lazily
 * created FragmentComponentManager. getContext and onGetLayoutInflater hand out that wrapper
 * instead of the plain host context, so anything resolved from them goes through the fragment's
 * component. ViewModels requested through the default factory are routed to Hilt's fragment
 * factory, with the superclass factory as its fallback.
 */
package games.my.cloud.feature_settings.logout;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import games.my.cloud.base.BaseComposeModalDialog;
import games.my.cloud.base.BaseEvent;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_LogoutDialogFragment<S extends BaseEvent> extends BaseComposeModalDialog<S> implements GeneratedComponentManagerHolder {

    /**
     * Null until first needed, then kept for the life of the fragment object.
     */
    private ContextWrapper componentContext;

    /**
     * Read once, when the wrapper is built. While it is false, getContext returns null whenever
     * there is no host context.
     */
    private boolean disableGetContextFix;

    /**
     * Declared volatile so the double-checked creation in componentManager hands other threads a
     * fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Both onAttach overloads call inject, and attach can happen more than once, so this flag
     * keeps injection to a single run.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper only on the first call. Later calls keep that first wrapper even if the
     * host context changes, which is why onAttach(Activity) checks the activity.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager is set, and
        // the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // The first attach passes because no wrapper exists yet. A later attach to a different
        // activity than the wrapper's fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public void inject() {
        // The flag is set before injecting. A subclass other than LogoutDialogFragment would fail
        // the cast below.
        if (!injected) {
            injected = true;
            ((LogoutDialogFragment_GeneratedInjector) generatedComponent()).injectLogoutDialogFragment((LogoutDialogFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the flag off, this returns null instead of wrapping a null
        // context. With the flag on, an existing wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater see the component-aware wrapper.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the manager.
        return componentManager().generatedComponent();
    }
}
