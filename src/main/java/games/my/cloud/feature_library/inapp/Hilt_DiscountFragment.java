/*
 * Base class for DiscountFragment that ties it to a fragment-level component. On attach it wraps
 * the host context, then injects the fragment once through the component that componentManager
 * creates lazily. getContext, the layout inflater and the default ViewModel factory are all routed
 * through that component, so views and view models can reach its bindings. Injected fields stay
 * unset until inject() first runs, which both onAttach overloads do.
 */
package games.my.cloud.feature_library.inapp;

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

public abstract class Hilt_DiscountFragment<S extends BaseEvent> extends BaseComposeFragment<S> implements
    GeneratedComponentManagerHolder {
  /**
   * Context wrapper bound to this fragment's component.
   */
  private ContextWrapper componentContext;

  /**
   * When set, {@link #getContext} returns the component context even while the fragment has no
   * host context.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that a thread seeing a non-null value in the unlocked check of componentManager()
   * also sees the fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Limits injection to one run, although both onAttach overloads call inject() and the fragment
   * may attach again.
   */
  private boolean injected = false;

  /**
   * Creates the component context once, from the host context.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      // The flag is read once, from the host context present at first initialization.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached with the fix active, this returns null like the host fragment would, instead
    // of handing out the wrapper kept from an earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // A detached fragment gets past the check only when the fix is disabled, and then keeps
    // receiving the wrapper built at first attach.
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Public and non-final, so a subclass can supply a different manager; the lock in
   * componentManager() means it runs at most once per fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns the {@link FragmentComponentManager}, creating it on first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the component is called, so if injection throws it is not tried
      // again on a later attach.
      injected = true;
      ((DiscountFragment_GeneratedInjector) this.generatedComponent()).injectDiscountFragment((DiscountFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A second attach must come from the same activity, because initializeComponentContext keeps
    // the first wrapper and would not rebuild it for a new one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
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
    // Cloning the inflater into a component-bound wrapper lets views inflated for this fragment
    // reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Combines the component's view-model bindings with the superclass factory, which is passed in
    // as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
