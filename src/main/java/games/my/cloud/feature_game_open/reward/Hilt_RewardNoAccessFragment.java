/*
 * Prepares a RewardNoAccessFragment for Hilt injection. On attach, it wraps the host context with
 * this fragment and injects the fragment's members once, through a component supplied by a lazily
 * created FragmentComponentManager. getContext(), the layout inflater and the default ViewModel
 * factory all use that same component, so views and view models resolve their dependencies from
 * it.
 */
package games.my.cloud.feature_game_open.reward;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RewardNoAccessFragment<T extends androidx.viewbinding.ViewBinding, S extends games.my.cloud.base.BaseEvent> extends games.my.cloud.base.BaseBindingFragment<T, S> implements
        dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Set up on the first attach or getContext() call and reused afterwards. getContext() returns
     * this wrapper rather than the raw host context.
     */
    private android.content.ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

    private final Object generatedComponentManagerLock = new Object();

    /**
     * Because both onAttach overloads call inject(), this flag restricts injection to one run per
     * instance.
     */
    private boolean injected = false;

    @java.lang.Override
    public android.content.Context getContext() {
        // Without a host context, return null unless the get-context fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The casts require the concrete subclass to be RewardNoAccessFragment; any other subclass
     * causes a ClassCastException.
     */
    public void inject() {
        if (!injected) {
            // The flag is raised before injection, so a failing injection is not repeated when the
            // fragment attaches again.
            injected = true;
            ((games.my.cloud.feature_game_open.reward.RewardNoAccessFragment_GeneratedInjector) generatedComponent()).injectRewardNoAccessFragment((games.my.cloud.feature_game_open.reward.RewardNoAccessFragment) this);
        }
    }

    @java.lang.Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = componentContext;
        // A second attach must resolve to the same activity as the wrapper already built.
        // Otherwise checkState throws, since that wrapper and the injected members belong to the
        // first host.
        Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(
                wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @java.lang.Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @java.lang.Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-registered view models are created from this fragment's component, and all other
        // view models fall back to the default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @java.lang.Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        // Cloning the inflater into a wrapped context makes the fragment's component reachable
        // from views inflated here.
        android.view.LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        return defaultInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                defaultInflater, this));
    }

    @java.lang.Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @java.lang.Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once a manager exists, and the
        // second check under the lock stops two threads from both creating one.
        if (generatedComponentManager == null) {
            synchronized (generatedComponentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }
}
