/*
 * Abstract base that gives GameQueueSaveDialogFragment the same attach-time injection as the queue
 * fragment, over BaseComposeModalDialog instead of a binding fragment. A FragmentComponentManager
 * is built lazily and reached through generatedComponent, which supplies the injector cast used in
 * inject. The host context is wrapped once on first attach or first getContext call, and that
 * wrapper is reused for context lookups and layout inflation. Injection happens once per instance,
 * guarded by a flag that is never cleared.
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

import games.my.cloud.base.BaseComposeModalDialog;
import games.my.cloud.base.BaseEvent;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_GameQueueSaveDialogFragment<S extends BaseEvent> extends BaseComposeModalDialog<S> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Read outside the lock in componentManager, so volatile is what makes the unsynchronized read
   * see a complete object.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Prevents a second injection when onAttach(Activity) and onAttach(Context) both run, and on any
   * later reattach of this instance.
   */
  private boolean injected = false;

  /**
   * Defaults to false; it takes the library's value only after the first
   * initializeComponentContext call.
   */
  private boolean disableGetContextFix;

  @Override
  public Context getContext() {
    // Example: after detach super.getContext() is null; with the flag false this returns null
    // rather than the wrapper created during the earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      // Evaluated once alongside the wrapper, against the context present at that moment.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The check passes on first attach because no wrapper exists yet; a later attach to another
    // activity throws.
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
    // Marking before injecting means a thrown exception during injection leaves the dialog
    // uninjected for good.
    if (!injected) {
      injected = true;
      ((GameQueueSaveDialogFragment_GeneratedInjector) generatedComponent()).injectGameQueueSaveDialogFragment((GameQueueSaveDialogFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The wrapper around the inflater carries this dialog's component to any views inflated
    // through it.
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
    // Double-checked locking: the outer test skips locking once set, the inner test keeps creation
    // to one manager under contention.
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
    // Lets view models obtained with this dialog's default factory be built with injected
    // dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
