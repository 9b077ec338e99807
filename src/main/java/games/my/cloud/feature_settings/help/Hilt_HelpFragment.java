/*
 * Base for HelpFragment that connects it to a Hilt component: on attach it wraps the host context,
 * builds the component manager lazily and injects the fragment once. getContext and
 * onGetLayoutInflater both hand out the wrapped context, so lookups and views made through the
 * fragment see its component, and Hilt's factory replaces the default ViewModel factory.
 * componentContext and injected are set on the first attach and kept afterwards; the
 * onAttach(Activity) check throws if a later attach comes from a different activity.
 */
package games.my.cloud.feature_settings.help;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import games.my.cloud.base.BaseEvent;
import games.my.cloud.base.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_HelpFragment<T extends ViewBinding, S extends BaseEvent> extends BaseBindingFragment<T, S> implements GeneratedComponentManagerHolder {
  /**
   * Created from the first host context and reused; initializeComponentContext never replaces it
   * once set.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context at the same moment componentContext is built; false until then.
   */
  private boolean disableGetContextFix;

  /**
   * volatile, so the unlocked null check in componentManager sees a fully constructed manager
   * published by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Both values come from super.getContext(), the raw host context, because calling the
      // overridden getContext here would recurse back into this method.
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

  @Override
  public Context getContext() {
    // The flag starts false, so a call made before any attach returns null instead of building the
    // wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is built around the fragment's own default factory, which is passed in.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // injected is set before the call, so re-entry during injection or a second onAttach does not
    // inject again.
    if (!injected) {
      injected = true;
      ((HelpFragment_GeneratedInjector) generatedComponent()).injectHelpFragment(((HelpFragment) this));
    }
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper around the original inflater's context, so views built
    // through it resolve the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A wrapper left from an earlier attach must belong to this same activity; otherwise
    // checkState throws with the message shown.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Same steps as the Activity overload, without the check that the activity matches.
    initializeComponentContext();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
