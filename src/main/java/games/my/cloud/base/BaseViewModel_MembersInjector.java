/*
 * Gives a view model its navigation after construction by assigning the vmNavigation field
 * directly.
 */
package games.my.cloud.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import games.my.cloud.interfaces.BaseNavigation;

/**
 * Sets the field that every view model factory injects after construction.
 */
@QualifierMetadata
@DaggerGenerated
public final class BaseViewModel_MembersInjector {
  /**
   * The private constructor leaves only the static method to call.
   */
  private BaseViewModel_MembersInjector() {
  }

  @InjectedFieldSignature("games.my.cloud.base.BaseViewModel.vmNavigation")
  public static void injectVmNavigation(BaseViewModel<?> instance, BaseNavigation vmNavigation) {
    instance.vmNavigation = vmNavigation;
  }
}
