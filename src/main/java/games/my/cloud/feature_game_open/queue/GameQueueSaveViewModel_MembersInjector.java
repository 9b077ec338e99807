/*
 * Field injector for GameQueueSaveViewModel that only fills in the navigation dependency inherited
 * from the base view model, passing the assignment to the base class's injector. Constructor
 * arguments are not handled here; GameQueueSaveViewModel_Factory supplies them.
 */
package games.my.cloud.feature_game_open.queue;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.MembersInjector;

import dagger.internal.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GameQueueSaveViewModel_MembersInjector implements MembersInjector<GameQueueSaveViewModel> {
  private final Provider<BaseNavigation> vmNavigationProvider;

  public GameQueueSaveViewModel_MembersInjector(Provider<BaseNavigation> vmNavigationProvider) {
    this.vmNavigationProvider = vmNavigationProvider;
  }

  public static MembersInjector<GameQueueSaveViewModel> create(
      Provider<BaseNavigation> vmNavigationProvider) {
    return new GameQueueSaveViewModel_MembersInjector(vmNavigationProvider);
  }

  @Override
  public void injectMembers(GameQueueSaveViewModel instance) {
    // Each injectMembers call fetches a value from the provider again.
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
  }
}
