/*
 * Connects the TV onboarding fragment to Hilt's fragment component. On attach it wraps the host
 * context in a component context and injects OnboardingTVFragment once; getContext and the layout
 * inflater then hand out wrapped contexts, so lookups made through them can reach the component.
 * The component manager is created lazily on first request and then kept. Both onAttach overloads
 * call inject, and the injected flag makes every call after the first do nothing.
 */
package games.my.cloud.feature_onboarding.tv;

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

public abstract class Hilt_OnboardingTVFragment<S extends BaseEvent> extends BaseComposeFragment<S> implements GeneratedComponentManagerHolder {
    /**
     * This is set once and never cleared, so a later attach reuses the first wrapper;
     * onAttach(Activity) checks that it still points at the same activity.
     */
    private ContextWrapper componentContext;
    /**
     * The volatile field is read on the fast path without the lock, and the lock is used only
     * while the manager is still null.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    private boolean injected = false;

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both values.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach the fragment's own context is null, so this returns null unless the flag
        // read during initialization disabled the fix.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context, so views inflated for this fragment get a
        // context tied to its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity = false;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The check passes when no wrapper exists yet or when the wrapper's activity is the one
        // being attached. Otherwise checkState throws, because the kept wrapper would point at a
        // stale activity.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector runs. The cast requires this object to be an
            // OnboardingTVFragment.
            this.injected = true;
            ((OnboardingTVFragment_GeneratedInjector) generatedComponent()).injectOnboardingTVFragment((OnboardingTVFragment) this);
        }
    }
}
