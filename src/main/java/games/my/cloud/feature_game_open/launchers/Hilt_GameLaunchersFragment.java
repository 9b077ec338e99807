/*
 * Connects the launchers modal dialog to Hilt. Attaching creates a context wrapper bound to the
 * fragment's component and then injects the fragment, at most once per instance. A lazily built
 * component manager backs generatedComponent, inject and the wrapped view model factory. Layout
 * inflaters are cloned with the same kind of wrapper, so inflated views also reach the fragment's
 * component. getContext returns null until the first attach.
 */
package games.my.cloud.feature_game_open.launchers;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import games.my.cloud.base.BaseComposeModalDialog;
import games.my.cloud.base.BaseEvent;

/**
 * Hilt base class of {@link GameLaunchersFragment}: wraps the fragment's context and injects
 * the fragment when it is attached.
 */
public abstract class Hilt_GameLaunchersFragment<S extends BaseEvent>
        extends BaseComposeModalDialog<S>
        implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and kept for the fragment's lifetime, even across detach.
   */
  private ContextWrapper componentContext;

  /**
   * Taken from the attached context; when true, a detached fragment still returns its cached
   * wrapper from getContext.
   */
  private boolean disableGetContextFix;

  // Holds component manager for Hilt logic. Must be lazily initialized and retrieved.
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before calling the injector, so repeated onAttach calls never inject twice.
   */
  private boolean injected = false;

  @Override
  public Context getContext() {
    // Once detached, super.getContext() is null; with the flag false, null is returned rather than
    // the old wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /** Creates the component context wrapper once, on first use. */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An already created context must belong to the same activity.
    ContextWrapper wrappedContext = componentContext;
    // Fails fast when the cached wrapper belongs to another activity, since it would otherwise
    // keep serving the old activity's component.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // Views inflated by this dialog get the wrapped context and so see the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** Creates the component manager for this fragment. */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile read avoids locking after the first call; the inner check makes sure only one
    // manager is created under contention.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Wraps the default factory so that Hilt view models can be created. */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // Hands the superclass's default factory to Hilt as the delegate factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
        .getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((GameLaunchersFragment_GeneratedInjector) generatedComponent()).injectGameLaunchersFragment((GameLaunchersFragment) this);
    }
  }
}
