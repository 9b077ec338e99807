/*
 * Injects the navigation member into an existing PaymentPickerViewModel with the same helper the
 * factory uses after construction. A value is fetched from the provider on every injectMembers
 * call.
 */
package games.my.cloud.feature_settings.payment_picker;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.MembersInjector;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PaymentPickerViewModel_MembersInjector implements MembersInjector<PaymentPickerViewModel> {
  /**
   * The only dependency handled here; constructor arguments are outside this class.
   */
  private final Provider<BaseNavigation> vmNavigationProvider;

  public PaymentPickerViewModel_MembersInjector(Provider<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  public static MembersInjector<PaymentPickerViewModel> create(
      Provider<BaseNavigation> vmNavigationProvider) {
    return new PaymentPickerViewModel_MembersInjector(vmNavigationProvider);
  }

  @Override
  public void injectMembers(PaymentPickerViewModel instance) {
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }
}
