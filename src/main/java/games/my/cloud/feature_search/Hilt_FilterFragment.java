/*
 * Gives FilterFragment its Hilt fragment component while keeping the binding and event type
 * parameters of its base class. On attach the host context is wrapped, then inject() casts the
 * generated component to FilterFragment_GeneratedInjector and fills the fields of the concrete
 * FilterFragment. getContext() returns that wrapper and the inflater gets its own, so both reach
 * the same component.
 */
package games.my.cloud.feature_search;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import games.my.cloud.base.BaseBindingFragment;
import games.my.cloud.base.BaseEvent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

/**
 * Hilt base for FilterFragment. It owns the component manager and the wrapped context,
 * and injects fields once on attach.
 */
public abstract class Hilt_FilterFragment<T extends ViewBinding, S extends BaseEvent> extends BaseBindingFragment<T, S> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Made on the first attach, or the first getContext() with a host, then reused;
     * onAttach(Activity) checks its activity against the new one.
     */
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    /**
     * Volatile and set only under componentManagerLock, so every caller shares a single completely
     * built manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * False until the wrapper is built, so before attach getContext() answers null.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // The first null test avoids the lock on the common path; the second, under the lock,
        // keeps a racing thread from making another manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        boolean z = true;
        // Unset flag plus missing host context gives null; a set flag lets the wrapper be returned
        // instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            z = false;
        }
        if (!z) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapped for this fragment, letting them look up its
        // component.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        // The superclass attaches first, so the fragment has its host before the wrapper and
        // component are built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper from an earlier attach must come from this same activity, or checkState throws
        // IllegalStateException.
        Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public void inject() {
        if (!this.injected) {
            // Marked before the call and never reset, so the second overload and later attaches
            // skip injection; androidx's onAttach(Context) calls onAttach(Activity) on an activity
            // host.
            this.injected = true;
            ((games.my.cloud.feature_search.FilterFragment_GeneratedInjector) generatedComponent()).injectFilterFragment((games.my.cloud.feature_search.FilterFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory creates this fragment's Hilt view models and hands the rest to the
        // superclass's factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
