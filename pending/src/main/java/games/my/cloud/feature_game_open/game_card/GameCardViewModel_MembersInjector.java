package games.my.cloud.feature_game_open.game_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import lc.b_2;

import xd.a_2;

/**
 * Sets vmNavigation on an existing GameCardViewModel. Each injectMembers call fetches a value from
 * the provider again and passes it on.
 */
@DaggerGenerated
@QualifierMetadata
public final class GameCardViewModel_MembersInjector implements b_2<GameCardViewModel> {
  private final a_2<BaseNavigation> vmNavigationProvider;

  public GameCardViewModel_MembersInjector(a_2<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  public static b_2<GameCardViewModel> create(
      a_2<BaseNavigation> vmNavigationProvider) {
    return new GameCardViewModel_MembersInjector(vmNavigationProvider);
  }

  @Override
  public void injectMembers(GameCardViewModel instance) {
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }
}
