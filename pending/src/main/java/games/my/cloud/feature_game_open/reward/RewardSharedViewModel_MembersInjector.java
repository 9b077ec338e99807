package games.my.cloud.feature_game_open.reward;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;

import provider.Provider2;

@DaggerGenerated
@QualifierMetadata
public final class RewardSharedViewModel_MembersInjector implements injection.MembersInjector<RewardSharedViewModel> {
  private final Provider2<games.my.cloud.interfaces.BaseNavigation> vmNavigationProvider;

  public RewardSharedViewModel_MembersInjector(
      Provider2<games.my.cloud.interfaces.BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  public static injection.MembersInjector<RewardSharedViewModel> create(
      Provider2<games.my.cloud.interfaces.BaseNavigation> vmNavigationProvider) {
    return new RewardSharedViewModel_MembersInjector(vmNavigationProvider);
  }

  @java.lang.Override
  public void injectMembers(RewardSharedViewModel instance) {
    // This is the same step RewardSharedViewModel_Factory.get() runs after construction.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }
}
