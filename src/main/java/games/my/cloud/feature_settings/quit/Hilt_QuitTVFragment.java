/*
 * Hooks a Compose-based fragment into Hilt dependency injection through FragmentComponentManager.
 * Attaching builds a wrapper around the host context once. It then injects the fragment through
 * QuitTVFragment_GeneratedInjector. getContext() and onGetLayoutInflater() hand out that wrapper,
 * and view model creation goes through Hilt's default factories. A lazily created component
 * manager serves generatedComponent() and the injection step.
 */
package games.my.cloud.feature_settings.quit;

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

public abstract class Hilt_QuitTVFragment<S extends BaseEvent> extends BaseComposeFragment<S> implements GeneratedComponentManagerHolder {
    /**
     * Built on the first initialization and never replaced, so repeated attaches see the same
     * wrapper.
     */
    private ContextWrapper componentContext;
    /**
     * Stays false until the wrapper is built, and is then read from the same host context.
     */
    private boolean disableGetContextFix;
    /**
     * volatile so the double-checked locking below never publishes a partly constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps injection to a single run even though both onAttach overloads call inject().
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Once detached, the wrapped context is hidden unless the fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() != null || disableGetContextFix) {
            initializeComponentContext();
            return componentContext;
        }
        // Before any attach the flag is still false and the host context is null, so this branch
        // is taken.
        return null;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag flips before the call, so an exception during injection is not retried. The
            // cast requires this object to be a QuitTVFragment.
            injected = true;
            ((QuitTVFragment_GeneratedInjector) generatedComponent()).injectQuitTVFragment(((QuitTVFragment) this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The copy carries the wrapper context, so views inflated through it can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // A fast unlocked check, then a second check under the lock, so racing threads create only
        // one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // An existing wrapper must come from this same activity. Re-attaching to a different
        // activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
