/*
 * Fills the inherited navigation member of a GameLaunchersViewModel that was constructed
 * elsewhere, leaving every other member untouched.
 */
package games.my.cloud.feature_game_open.launchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.MembersInjector;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class GameLaunchersViewModel_MembersInjector implements MembersInjector<GameLaunchersViewModel> {
  private final Provider<BaseNavigation> vmNavigationProvider;

  public GameLaunchersViewModel_MembersInjector(Provider<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  public static MembersInjector<GameLaunchersViewModel> create(
      Provider<BaseNavigation> vmNavigationProvider) {
    return new GameLaunchersViewModel_MembersInjector(vmNavigationProvider);
  }

  @Override
  public void injectMembers(GameLaunchersViewModel instance) {
    // Hands the provider's current value to the base view model's injector; navigation is the only
    // member this sets.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }
}
