/*
 * Abstract base that makes GameQueueFragment injectable by wiring a lazily built
 * FragmentComponentManager into the fragment lifecycle. On attach it wraps the host context, then
 * asks the component for the injector and injects the fragment once. getContext and
 * onGetLayoutInflater both hand out wrappers tied to this fragment, so inflated views and context
 * lookups reach the same component. The component manager is created on first use under a lock and
 * shared by generatedComponent and componentManager; the injected and componentContext fields are
 * set once and never reset.
 */
package games.my.cloud.feature_game_open.queue;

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

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_GameQueueFragment<T extends ViewBinding, S extends BaseEvent> extends BaseBindingFragment<T, S> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Volatile so a thread that sees a non-null value also sees the manager fully constructed by the
   * double-checked locking in componentManager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so it runs at most once per fragment instance, even when both onAttach overloads
   * run for one attach.
   */
  private boolean injected = false;

  /**
   * Stays false until initializeComponentContext runs, so before the first attach getContext
   * follows the null-returning path.
   */
  private boolean disableGetContextFix;

  @Override
  public Context getContext() {
    // When the fragment is detached and the flag is not set, null is returned instead of the stale
    // wrapper kept in componentContext.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      // Read only when the wrapper is first made; later changes are not picked up because this
      // block runs once.
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails with an exception if an earlier wrapper belongs to a different activity, which happens
    // when the same fragment object is attached to a new activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! "
    + "Hilt Fragments should not be retained.");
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
    // The flag is set before calling the injector, so a failure inside injection is not retried on
    // the next attach.
    if (!injected) {
      injected = true;
      ((GameQueueFragment_GeneratedInjector) generatedComponent()).injectGameQueueFragment((GameQueueFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapper makes views inflated by this fragment see a context that carries the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(/* fragment = */ this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // First unsynchronized check avoids taking the lock on every call once the manager exists; the
    // second check inside the lock stops two threads from both creating one.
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models created for this fragment can receive injected
    // dependencies, falling back to the default factory for others.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
