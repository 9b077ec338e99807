/*
 * Builds RewardSharedViewModel instances for Dagger. get() pulls a CheckEventRepo, a
 * UserRepository and a DeviceId from their providers and passes them to the constructor, then sets
 * navigation through BaseViewModel_MembersInjector. The static create() and newInstance() let
 * other code build the factory, or the view model, without calling the constructors directly.
 */
package games.my.cloud.feature_game_open.reward;

import dagger.internal.DaggerGenerated;

import games.my.cloud.deviceid.DeviceId;
import games.my.cloud.repositories.reward.CheckEventRepo;
import games.my.cloud.userrepository.user.UserRepository;

import dagger.internal.Provider;

@DaggerGenerated
@dagger.internal.ScopeMetadata
@dagger.internal.QualifierMetadata({
})
public final class RewardSharedViewModel_Factory implements dagger.internal.Factory<RewardSharedViewModel> {
  // Each provider is asked for a value on every get() call; whether it returns a new object
  // depends on that provider's binding.
  private final Provider<games.my.cloud.repositories.reward.CheckEventRepo> checkEventRepoProvider;

  private final Provider<games.my.cloud.userrepository.user.UserRepository> userRepositoryProvider;

  private final Provider<DeviceId> deviceIdGetterProvider;

  private final Provider<games.my.cloud.interfaces.BaseNavigation> vmNavigationProvider;

  public RewardSharedViewModel_Factory(
      Provider<games.my.cloud.repositories.reward.CheckEventRepo> checkEventRepoProvider,
      Provider<games.my.cloud.userrepository.user.UserRepository> userRepositoryProvider,
      Provider<games.my.cloud.deviceid.DeviceId> deviceIdGetterProvider,
      Provider<games.my.cloud.interfaces.BaseNavigation> vmNavigationProvider) {
    this.checkEventRepoProvider = checkEventRepoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.deviceIdGetterProvider = deviceIdGetterProvider;
    this.vmNavigationProvider = vmNavigationProvider;
  }

  @java.lang.Override
  public RewardSharedViewModel get() {
    // The constructor arguments are resolved first. Navigation is supplied only after the instance
    // exists, because it is set on the finished object rather than passed to the constructor.
    RewardSharedViewModel instance = newInstance(checkEventRepoProvider.get(), userRepositoryProvider.get(), deviceIdGetterProvider.get());
    games.my.cloud.base.BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    return instance;
  }

  public static RewardSharedViewModel_Factory create(
      Provider<games.my.cloud.repositories.reward.CheckEventRepo> checkEventRepoProvider,
      Provider<games.my.cloud.userrepository.user.UserRepository> userRepositoryProvider,
      Provider<games.my.cloud.deviceid.DeviceId> deviceIdGetterProvider,
      Provider<games.my.cloud.interfaces.BaseNavigation> vmNavigationProvider) {
    return new RewardSharedViewModel_Factory(checkEventRepoProvider, userRepositoryProvider, deviceIdGetterProvider, vmNavigationProvider);
  }

  public static RewardSharedViewModel newInstance(CheckEventRepo checkEventRepo, UserRepository userRepository, DeviceId deviceIdGetter) {
    // Takes already resolved dependencies and does not inject navigation, so an instance made here
    // has no navigation set by this method.
    return new RewardSharedViewModel(checkEventRepo, userRepository, deviceIdGetter);
  }
}
