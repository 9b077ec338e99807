/*
 * Base class that connects the payments details fragment to Hilt. When the fragment attaches, it
 * wraps the host context in a component context and then injects the fragment's fields once
 * through the fragment component. componentManager builds a FragmentComponentManager lazily, and
 * generatedComponent and inject reach the component through it. getContext, onGetLayoutInflater
 * and getDefaultViewModelProviderFactory wrap the base versions, so that views and view models
 * made from this fragment can also draw on the component.
 */
package games.my.cloud.feature_settings.payments;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import games.my.cloud.base.BaseEvent;
import games.my.cloud.base.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_SettingsPaymentsDetailsFragment<T extends ViewBinding, S extends BaseEvent> extends BaseBindingFragment<T, S> implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach or getContext call builds it; after that it is kept for the
     * fragment's lifetime.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so that the double-checked locking in componentManager never hands another thread a
     * half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read once, together with componentContext; while it is false, getContext reports null
     * whenever the base context is null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads can run for one attach, so this flag keeps field injection to a
     * single pass.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper only when none exists, so a later attach keeps the first wrapper and
     * flag.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Only componentManager calls this, and only while holding the lock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach the flag is still false, so a null base context returns null rather than
        // trying to build a wrapper from nothing.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is passed in as the delegate that Hilt's fragment factory wraps.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so a reentrant call returns early; the cast below
        // holds only when this object is a SettingsPaymentsDetailsFragment.
        this.injected = true;
        ((SettingsPaymentsDetailsFragment_GeneratedInjector) generatedComponent()).injectSettingsPaymentsDetailsFragment((SettingsPaymentsDetailsFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // The base call runs first so that super.getContext() is non-null when the wrapper is
        // built, and injection needs that wrapper.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context wrapper tied to this fragment, so
        // they can reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first unlocked check skips the lock once the manager exists, and the second check
        // inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper left over from an earlier attach must belong to this same activity;
        // reattaching to a different activity throws IllegalStateException here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
