/*
 * Sets the navigation dependency on a GameCardViewModel that already exists, for cases where the
 * model is built elsewhere and only its inherited members still need filling.
 */
package games.my.cloud.feature_game_open.game_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.MembersInjector;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class GameCardViewModel_MembersInjector implements MembersInjector<GameCardViewModel> {
  private final Provider<BaseNavigation> vmNavigationProvider;

  public GameCardViewModel_MembersInjector(Provider<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  public static MembersInjector<GameCardViewModel> create(
      Provider<BaseNavigation> vmNavigationProvider) {
    return new GameCardViewModel_MembersInjector(vmNavigationProvider);
  }

  @Override
  public void injectMembers(GameCardViewModel instance) {
    // Delegates to the base view model's injector, so navigation is the only member set, and a
    // value is requested from the provider on each call.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }
}
