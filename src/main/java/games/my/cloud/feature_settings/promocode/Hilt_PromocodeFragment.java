/*
 * On attach, the host context is wrapped before inject() casts the manager's component to
 * PromocodeFragment_GeneratedInjector and fills the concrete PromocodeFragment's fields. The
 * manager itself is created lazily and shared by every call to generatedComponent(). getContext()
 * and the cloned inflater both use contexts tied to this fragment, so they reach the same
 * component. The injected flag allows one injection however many attach callbacks arrive.
 */
package games.my.cloud.feature_settings.promocode;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import games.my.cloud.base.BaseBindingFragment;
import androidx.viewbinding.ViewBinding;
import games.my.cloud.base.BaseEvent;

/**
 * Hilt base for PromocodeFragment: it wraps the host context in the fragment component, injects the fragment
 * once on attach and supplies the view-model factory.
 */
public abstract class Hilt_PromocodeFragment<T extends ViewBinding, S extends BaseEvent> extends BaseBindingFragment<T, S> implements GeneratedComponentManagerHolder {
  /**
   * Made once, on first attach or first getContext() with a host, then reused; onAttach(Activity)
   * checks it against the new activity.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile and written only inside the lock, so a non-null read always sees a complete manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Remains false until the wrapper exists, so before attach getContext() returns null.
   */
  private boolean disableGetContextFix;

  @Override
  public Context getContext() {
    // When the flag is set, a missing host context is ignored and the wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // An earlier wrapper must lead to this same activity; a different one makes checkState throw
    // IllegalStateException.
    Preconditions.checkState(wrapper == null
       || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
        + " be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // Superclass attach comes first, so the fragment has its host before the component is built.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // Flipped before the call and never reset; since androidx's onAttach(Context) also calls
      // onAttach(Activity) on an activity host, this stops a second injection.
      injected = true;
      ((PromocodeFragment_GeneratedInjector) generatedComponent()).injectPromocodeFragment((PromocodeFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater gives inflated views a context from which they can reach this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked check skips locking after creation; the locked check keeps two threads from
    // each making a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from the component through this factory; other classes fall back to
    // the superclass's factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
