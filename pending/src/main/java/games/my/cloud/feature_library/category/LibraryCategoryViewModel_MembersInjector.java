package games.my.cloud.feature_library.category;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import injection.MembersInjector;

import providers.Provider2;

@QualifierMetadata
@DaggerGenerated
public final class LibraryCategoryViewModel_MembersInjector implements MembersInjector<LibraryCategoryViewModel> {
  private final Provider2<BaseNavigation> vmNavigationProvider;

  public LibraryCategoryViewModel_MembersInjector(Provider2<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  @Override
  public void injectMembers(LibraryCategoryViewModel instance) {
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }

  public static MembersInjector<LibraryCategoryViewModel> create(
      Provider2<BaseNavigation> vmNavigationProvider) {
    return new LibraryCategoryViewModel_MembersInjector(vmNavigationProvider);
  }
}
