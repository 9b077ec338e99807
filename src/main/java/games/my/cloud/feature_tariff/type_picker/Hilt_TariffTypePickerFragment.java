/*
 * Hilt base placed under TariffTypePickerFragment, on top of BaseVmFragment typed with TypeEvent
 * and TypeViewModel. Attaching drives the flow: initializeComponentContext wraps the host context
 * once, then inject() obtains the component through generatedComponent() and componentManager()
 * and injects the fragment. The component manager is created lazily with double-checked locking
 * and is shared by every later call. getContext(), onGetLayoutInflater and
 * getDefaultViewModelProviderFactory each hand that component to code built for this fragment.
 * State set on the first attach is kept for the life of the instance.
 */
package games.my.cloud.feature_tariff.type_picker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import games.my.cloud.base.BaseVmFragment;
import games.my.cloud.feature_tariff.databinding.FragmentTariffTypePickerBinding;

/**
 * Hilt base for TariffTypePickerFragment: wraps the fragment's context with its Hilt component, gives Hilt's view model
 * factory and injects fields once, on the first attach.
 */
public abstract class Hilt_TariffTypePickerFragment extends BaseVmFragment<FragmentTariffTypePickerBinding, TypeEvent, TypeViewModel> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * volatile is what makes the double-checked creation in componentManager() publish the finished
   * manager to every thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Captured from Hilt's flag together with the wrapper, and read by getContext() once the
   * fragment has no host.
   */
  private boolean disableGetContextFix;

  /**
   * Ensures a single injection, since both onAttach overloads call inject() during one attach.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The lock is taken only while no manager exists. The repeated check inside it keeps
    // concurrent callers from building two managers.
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

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Wrapped only on the first call. Later calls return the same wrapper, so the fragment stays
      // bound to its first host.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment */ this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach sets the base context before it is wrapped. Injecting here, before onCreate,
    // lets onCreate use the injected fields.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A second attach must come from the activity already wrapped. Any other activity makes
    // checkState throw IllegalStateException.
    dagger.hilt.internal.Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a context tied to this fragment, so inflated views reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment */ this));
  }

  @Override
  public Context getContext() {
    // After detach, super.getContext() is null. In that case null is returned unless the flag
    // disables the fix.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is passed in as the fallback for Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is raised before injecting, so repeated or re-entrant calls skip the injector.
      injected = true;
      ((TariffTypePickerFragment_GeneratedInjector) generatedComponent()).injectTariffTypePickerFragment((TariffTypePickerFragment) this);
    }
  }
}
