package games.my.cloud.feature_library.quality;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import injector.MembersInjector2;

import provider.Provider2;

@QualifierMetadata
@DaggerGenerated
public final class LibraryQualityViewModel_MembersInjector implements MembersInjector2<LibraryQualityViewModel> {
  private final Provider2<BaseNavigation> vmNavigationProvider;

  public LibraryQualityViewModel_MembersInjector(Provider2<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  public static MembersInjector2<LibraryQualityViewModel> create(
      Provider2<BaseNavigation> vmNavigationProvider) {
    return new LibraryQualityViewModel_MembersInjector(vmNavigationProvider);
  }

  @Override
  public void injectMembers(LibraryQualityViewModel instance) {
    // The provider is read on every call, so injecting twice may replace the navigation.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }
}
