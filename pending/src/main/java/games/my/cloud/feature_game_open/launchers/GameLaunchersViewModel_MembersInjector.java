package games.my.cloud.feature_game_open.launchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import lc.b_2;

import xd.a_2;

/**
 * Sets vmNavigation on an existing GameLaunchersViewModel. Each injectMembers call fetches a value
 * from the provider again and passes it on.
 */
@DaggerGenerated
@QualifierMetadata
public final class GameLaunchersViewModel_MembersInjector implements b_2<GameLaunchersViewModel> {
  private final a_2<BaseNavigation> vmNavigationProvider;

  public GameLaunchersViewModel_MembersInjector(a_2<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  public static b_2<GameLaunchersViewModel> create(
      a_2<BaseNavigation> vmNavigationProvider) {
    return new GameLaunchersViewModel_MembersInjector(vmNavigationProvider);
  }

  @Override
  public void injectMembers(GameLaunchersViewModel instance) {
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }
}
