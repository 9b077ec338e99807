/*
 * Adds Hilt dependency injection to a view-binding fragment through FragmentComponentManager. On
 * attach, the host context is wrapped once. inject() then passes the fragment to its component
 * through the PromocodeTVFragment_GeneratedInjector interface. getContext() and
 * onGetLayoutInflater() hand out the wrapped context, and getDefaultViewModelProviderFactory()
 * sends view model creation through Hilt. A lazily built component manager backs both
 * generatedComponent() and the injection.
 */
package games.my.cloud.feature_settings.promocode.tv;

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

public abstract class Hilt_PromocodeTVFragment<T extends ViewBinding, S extends BaseEvent> extends BaseBindingFragment<T, S> implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the host context; created on the first initialization and kept afterwards, so
     * later attaches reuse it.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host context when the wrapper is built; it stays false until then.
     */
    private boolean disableGetContextFix;
    /**
     * volatile, so a thread that sees a non-null value also sees a fully built manager under the
     * double-checked locking below.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Lets the two onAttach overloads together inject at most once.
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
        // Before the first attach disableGetContextFix is still false and the host context is
        // null, so callers get null here.
        return null;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the base factory to DefaultViewModelFactories, which supplies the factory used
        // for this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the call, so a failed injection is not retried. The cast
            // throws ClassCastException if a subclass other than PromocodeTVFragment extends this
            // type.
            injected = true;
            ((PromocodeTVFragment_GeneratedInjector) generatedComponent()).injectPromocodeTVFragment(((PromocodeTVFragment) this));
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
        // Clones the inflater so the original stays untouched, while views inflated through the
        // copy see the fragment-aware wrapper context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked check skips the lock once the manager exists. The inner check stops two
        // racing threads from each creating one.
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
        // If a wrapper already exists, it must belong to this same activity. Attaching a kept
        // fragment to another activity throws IllegalStateException with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
