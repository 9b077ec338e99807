/*
 * Fills the navigation member of an existing LibraryCategoryViewModel, using the same
 * BaseViewModel_MembersInjector call the view model factory makes after construction. Each
 * injectMembers call pulls a new value from the provider. create only wraps the provider and
 * injects nothing until injectMembers runs.
 */
package games.my.cloud.feature_library.category;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.MembersInjector;

import dagger.internal.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LibraryCategoryViewModel_MembersInjector implements MembersInjector<LibraryCategoryViewModel> {
  private final Provider<BaseNavigation> vmNavigationProvider;

  public LibraryCategoryViewModel_MembersInjector(Provider<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  @Override
  public void injectMembers(LibraryCategoryViewModel instance) {
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }

  public static MembersInjector<LibraryCategoryViewModel> create(
      Provider<BaseNavigation> vmNavigationProvider) {
    return new LibraryCategoryViewModel_MembersInjector(vmNavigationProvider);
  }
}
