/*
 * Base class that connects ReasonFragment to Hilt's per-fragment dependency graph. On attach, it
 * wraps the host context in a FragmentComponentManager wrapper and then runs a one-time injection
 * through a component that componentManager builds lazily. getContext and onGetLayoutInflater hand
 * out the wrapped context, so lookups and inflated views resolve against the fragment's component.
 * getDefaultViewModelProviderFactory routes ViewModel creation through Hilt's factory.
 * initializeComponentContext must run before inject and before the wrapper is read.
 */
package games.my.cloud.feature_feedback.reason;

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

import games.my.cloud.base.BaseEvent;
import games.my.cloud.base.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_ReasonFragment<T extends ViewBinding, S extends BaseEvent>
    extends BaseBindingFragment<T, S> implements GeneratedComponentManagerHolder {
  /**
   * Built at most once by the double-checked locking in componentManager; volatile so a thread
   * that skips the lock still sees a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Read from the host context when the wrapper is first built; when true, getContext keeps
   * returning the wrapper even after super.getContext turns null.
   */
  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  /**
   * Lets inject run its body once, even though both onAttach overloads call it.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    // The wrapper is built only on the first attach and then reused, which is why
    // onAttach(Activity) checks that a later activity matches.
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Public and non-final so a subclass can supply its own manager; componentManager calls it at
   * most once per instance.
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
    // While detached, report no context unless the fix is disabled.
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
      // Set before the injector call, so a nested inject during injection does nothing.
      injected = true;
      ((ReasonFragment_GeneratedInjector) generatedComponent())
          .injectReasonFragment((ReasonFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper must exist before inject, so the component is found from the context just
    // attached.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater in a wrapped context lets views inflated by this fragment reach the
    // fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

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

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Throws when a fragment whose wrapper belongs to one activity is attached to another; a null
    // wrapper means this is the first attach and passes.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * Null until initializeComponentContext first runs, then kept for the fragment's lifetime.
   */
  private ContextWrapper componentContext;
}
