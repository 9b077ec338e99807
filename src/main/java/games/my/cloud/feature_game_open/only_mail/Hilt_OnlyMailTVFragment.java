/*
 * Adds dependency injection to OnlyMailTVFragment, built on BaseComposeFragment. Each attach
 * builds the wrapped context if it is missing and calls inject(). inject() gets the component from
 * a manager created on first use, casts it to the generated injector and injects the subclass. The
 * context, the layout inflater and the default view-model factory all route through that
 * component.
 */
package games.my.cloud.feature_game_open.only_mail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import games.my.cloud.base.BaseComposeFragment;

/**
 * Hilt base of OnlyMailTVFragment: wraps the fragment's context with its component and injects the fragment
 * once, on its first attach.
 */
public abstract class Hilt_OnlyMailTVFragment extends BaseComposeFragment<OnlyMailEvent> implements GeneratedComponentManagerHolder {
    /**
     * Stays null until the first attach, then holds the same wrapper for the rest of the
     * fragment's life.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Read without the lock on the fast path; volatile makes a manager published under the lock
     * visible to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Called from componentManager() only while the field is still null, so at most once per
     * instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach disableGetContextFix is still false, so an unattached fragment
        // gets null. Once the flag is true, the kept wrapper is returned even while detached.
        if (super.getContext() != null || disableGetContextFix) {
            initializeComponentContext();
            return componentContext;
        }
        return null;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes default view-model creation through Hilt while keeping the base factory as the
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Both onAttach overloads reach this; the flag limits injection to one run per instance.
        // The cast requires this instance to be an OnlyMailTVFragment.
        if (!injected) {
            injected = true;
            ((OnlyMailTVFragment_GeneratedInjector) generatedComponent()).injectOnlyMailTVFragment(((OnlyMailTVFragment) this));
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
        // A clone built around a component wrapper, so views inflated through it resolve this
        // fragment's component and the base inflater is left as it was.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the second check inside the lock keeps two threads racing past
        // the first check from building two managers.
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
        // A wrapper left from an earlier attach must belong to this activity; otherwise checkState
        // throws before the fragment is re-injected into the wrong host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
