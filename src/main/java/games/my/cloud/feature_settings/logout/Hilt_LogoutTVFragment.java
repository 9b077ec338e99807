/*
 * Connects the TV logout fragment to Hilt. On attach it wraps the host context in a
 * component-aware ContextWrapper and injects the fragment once, through the component of a lazily
 * built FragmentComponentManager. getContext and the layout inflater both expose that wrapper, so
 * lookups made from them resolve through the fragment's component. Default ViewModel creation goes
 * through Hilt's fragment factory, which falls back to the superclass factory.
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

import games.my.cloud.base.BaseComposeFragment;
import games.my.cloud.base.BaseEvent;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_LogoutTVFragment<S extends BaseEvent> extends BaseComposeFragment<S> implements GeneratedComponentManagerHolder {

    /**
     * Created on first use and reused afterwards.
     */
    private ContextWrapper componentContext;

    /**
     * Set when the wrapper is built. It decides whether getContext may return null once the host
     * context is gone.
     */
    private boolean disableGetContextFix;

    /**
     * volatile so that the lock-free read in componentManager sees a completely constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Prevents a second injection when onAttach runs again or when both overloads fire.
     */
    private boolean injected = false;

    /**
     * Only the first call builds anything. A stale wrapper survives a host change unless
     * onAttach(Activity) rejects it.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check avoids locking on every call. The inner check, made under the lock,
        // ensures only one manager is ever stored.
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
        // Passes on the first attach, when there is no wrapper yet. It throws if the activity
        // differs from the one the earlier wrapper was built from.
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
        // The flag flips before the call. The casts require this object to be a LogoutTVFragment
        // and the component to implement its injector.
        if (!injected) {
            injected = true;
            ((LogoutTVFragment_GeneratedInjector) generatedComponent()).injectLogoutTVFragment((LogoutTVFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null when detached unless the flag disables this. With the flag on, the wrapper
        // is returned, or built.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the component wrapper into inflated views.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the manager on the first call.
        return componentManager().generatedComponent();
    }
}
