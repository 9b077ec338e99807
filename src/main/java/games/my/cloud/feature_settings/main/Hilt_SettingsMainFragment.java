/*
 * Connects the settings main fragment, a view-binding fragment, to Hilt. When attached, it builds
 * a component-aware ContextWrapper around the host context and injects the fragment once, through
 * the component of a lazily created FragmentComponentManager. getContext and onGetLayoutInflater
 * return that wrapper in place of the raw context, so binding inflation and lookups see the
 * fragment's component. The default ViewModel factory is replaced by Hilt's fragment factory,
 * which keeps the superclass factory as its fallback.
 */
package games.my.cloud.feature_settings.main;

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

import games.my.cloud.base.BaseBindingFragment;
import games.my.cloud.base.BaseEvent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_SettingsMainFragment<T extends ViewBinding, S extends BaseEvent> extends BaseBindingFragment<T, S> implements GeneratedComponentManagerHolder {

    /**
     * Null until the first initialization, then fixed for this fragment object.
     */
    private ContextWrapper componentContext;

    /**
     * Captured together with the wrapper. When false, getContext returns null once the host
     * context is null.
     */
    private boolean disableGetContextFix;

    /**
     * volatile makes the manager built under the lock fully visible to threads that read it
     * without locking.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Keeps injection to one run, even though both attach overloads call inject.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper only once. It does not rebuild it for a new host, and onAttach(Activity)
     * guards against that case.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: reads after the first creation skip the lock, and the inner
        // check stops a second manager from being made.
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
        // A first attach passes since there is no wrapper. Reattaching to another activity throws
        // with the given message.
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
        // The flag is set before injecting. The casts only succeed for a SettingsMainFragment
        // whose component implements its injector.
        if (!injected) {
            injected = true;
            ((SettingsMainFragment_GeneratedInjector) generatedComponent()).injectSettingsMainFragment((SettingsMainFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // When detached with the flag off, this returns null rather than wrapping a null context.
        // Otherwise it builds the wrapper or returns the existing one.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Binding inflation through this inflater uses the component wrapper as its context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created on the first call.
        return componentManager().generatedComponent();
    }
}
