/*
 * Links a Compose fragment to Hilt. When attached it wraps the host context, creates the fragment
 * component on demand, and injects TariffTVFragment a single time. Creating the component manager
 * is guarded by a lock. The wrapper context is made once, then served by getContext() and used for
 * inflation. The default view-model factory is replaced by Hilt's fragment factory, which keeps
 * the superclass factory as its fallback.
 */
package games.my.cloud.feature_tariff.tv;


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


public abstract class Hilt_TariffTVFragment<S extends BaseEvent> extends BaseComposeFragment<S> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so threads reading after the double-checked creation see a completely constructed
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures repeated attach calls inject members only once.
   */
  private boolean injected = false;

  /**
   * Wrapper and flag are computed on the first call only. A later reattach keeps the original
   * wrapper.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private ContextWrapper componentContext;

  // When true, getContext() keeps wrapping even if the base context is null.
  private boolean disableGetContextFix;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked check avoids locking after creation. The locked recheck prevents two threads
    // from each building a manager.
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
  public Context getContext() {
    // Once detached, super.getContext() is null. A false flag makes this return null; a true flag
    // returns the previously built wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Setting the flag ahead of injection makes any nested inject() call a no-op.
      injected = true;
      ((TariffTVFragment_GeneratedInjector) this.generatedComponent()).injectTariffTVFragment((TariffTVFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    // Calling super first gives super.getContext() a base context before the wrapper and the
    // component are built.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Fails when a wrapper already belongs to another activity, which occurs if a retained
    // fragment is attached again elsewhere.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a component-aware wrapper lets views inflated for this fragment reach its
    // component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
