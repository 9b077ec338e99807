/*
 * Base class that connects the top-level payments settings fragment to Hilt. On attach it builds a
 * component context around the host context once, then injects SettingsPaymentsFragment's fields
 * through the fragment component. The component manager is created on first use under a lock and
 * shared by generatedComponent and inject. The overridden context, inflater and view model factory
 * methods wrap the base versions so they stay tied to this fragment's component.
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

public abstract class Hilt_SettingsPaymentsFragment<T extends ViewBinding, S extends BaseEvent> extends BaseBindingFragment<T, S> implements GeneratedComponentManagerHolder {
    /**
     * Set by the first attach or getContext call and never replaced afterwards.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so that the double-checked creation in componentManager publishes a fully built
     * object.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Monitor used only by componentManager.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Guards against a second injection when both onAttach(Context) and onAttach(Activity) fire
     * for one attach.
     */
    private boolean injected = false;

    /**
     * The null check makes this idempotent: a second call leaves the wrapper and the flag
     * unchanged.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is captured once, at the same moment the wrapper is built.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // While the flag is false and the fragment is detached, this returns null just as the base
        // method would, rather than the old wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Gives Hilt's fragment factory the base factory to delegate to.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Marked before the call, so repeated or reentrant calls do nothing; the cast assumes the
        // concrete class is SettingsPaymentsFragment.
        this.injected = true;
        ((SettingsPaymentsFragment_GeneratedInjector) generatedComponent()).injectSettingsPaymentsFragment((SettingsPaymentsFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // The base call comes first so that the host context exists before the wrapper is built
        // and fields are injected.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a wrapper of its own context, so views it inflates can reach
        // this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null.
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
        // A fragment that comes back attached to a different activity fails this check with
        // IllegalStateException instead of keeping a stale wrapper.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
