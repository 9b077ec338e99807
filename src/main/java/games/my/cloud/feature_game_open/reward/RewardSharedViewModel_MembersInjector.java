/*
 * Sets the BaseNavigation dependency on an existing RewardSharedViewModel by delegating to
 * BaseViewModel_MembersInjector. create() wraps a provider in a new injector.
 */
package games.my.cloud.feature_game_open.reward;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class RewardSharedViewModel_MembersInjector implements dagger.MembersInjector<RewardSharedViewModel> {
  private final Provider<games.my.cloud.interfaces.BaseNavigation> vmNavigationProvider;

  public RewardSharedViewModel_MembersInjector(
      Provider<games.my.cloud.interfaces.BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  public static dagger.MembersInjector<RewardSharedViewModel> create(
      Provider<games.my.cloud.interfaces.BaseNavigation> vmNavigationProvider) {
    return new RewardSharedViewModel_MembersInjector(vmNavigationProvider);
  }

  @java.lang.Override
  public void injectMembers(RewardSharedViewModel instance) {
    // The provider is queried on each injectMembers call, so each instance receives whatever that
    // provider returns at that moment.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }
}
