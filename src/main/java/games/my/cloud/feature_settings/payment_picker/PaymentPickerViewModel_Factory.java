/*
 * Builds PaymentPickerViewModel from a payments repository and Android Resources, both passed to
 * its constructor, then fills the inherited navigation member from a third provider. create wires
 * up the providers, while newInstance constructs directly without them.
 */
package games.my.cloud.feature_settings.payment_picker;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;
import games.my.cloud.repositories.payments.PaymentsRepository;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentPickerViewModel_Factory implements Factory<PaymentPickerViewModel> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Used only after construction, to set the inherited navigation member.
   */
  private final Provider<BaseNavigation> vmNavigationProvider;

  public PaymentPickerViewModel_Factory(Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<Resources> resourcesProvider, Provider<BaseNavigation> vmNavigationProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.vmNavigationProvider = vmNavigationProvider;
  }

  @Override
  public PaymentPickerViewModel get() {
    // Arguments follow constructor order: repository first, then resources.
    PaymentPickerViewModel instance = newInstance(paymentsRepositoryProvider.get(), resourcesProvider.get());
    // Navigation is set only after the constructor returns, so it is unavailable during
    // construction.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    return instance;
  }

  public static PaymentPickerViewModel_Factory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider, Provider<Resources> resourcesProvider,
      Provider<BaseNavigation> vmNavigationProvider) {
    return new PaymentPickerViewModel_Factory(paymentsRepositoryProvider, resourcesProvider, vmNavigationProvider);
  }

  /**
   * Leaves the navigation member unset; callers must inject it separately.
   */
  public static PaymentPickerViewModel newInstance(PaymentsRepository paymentsRepository,
      Resources resources) {
    return new PaymentPickerViewModel(paymentsRepository, resources);
  }
}
