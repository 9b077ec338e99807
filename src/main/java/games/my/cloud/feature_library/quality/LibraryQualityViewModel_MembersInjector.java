/*
 * Fills the members of an existing LibraryQualityViewModel. injectMembers asks the provider for a
 * BaseNavigation and passes it to the base view model's injector, the same call
 * LibraryQualityViewModel_Factory.get makes after construction. create() just wraps the given
 * provider in a new injector.
 */
package games.my.cloud.feature_library.quality;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.MembersInjector;

import dagger.internal.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LibraryQualityViewModel_MembersInjector implements MembersInjector<LibraryQualityViewModel> {
  private final Provider<BaseNavigation> vmNavigationProvider;

  public LibraryQualityViewModel_MembersInjector(Provider<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  public static MembersInjector<LibraryQualityViewModel> create(
      Provider<BaseNavigation> vmNavigationProvider) {
    return new LibraryQualityViewModel_MembersInjector(vmNavigationProvider);
  }

  @Override
  public void injectMembers(LibraryQualityViewModel instance) {
    // The provider is asked on each call, so injecting the same view model twice may leave it with
    // a different navigation object.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }
}
