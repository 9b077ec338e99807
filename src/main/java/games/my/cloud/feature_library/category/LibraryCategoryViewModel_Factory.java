/*
 * Builds LibraryCategoryViewModel instances from four providers. The games repository, tariff
 * repository and resources go to the constructor, and the navigation object is set afterwards
 * through BaseViewModel_MembersInjector. get pulls fresh values from every provider, so each call
 * yields a new view model. create only wraps the providers, and newInstance runs just the
 * constructor step.
 */
package games.my.cloud.feature_library.category;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;
import games.my.cloud.repositories.games.GamesRepository;
import games.my.cloud.repositories.tariff.TariffRepository;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LibraryCategoryViewModel_Factory implements Factory<LibraryCategoryViewModel> {
  private final Provider<GamesRepository> gamesRepositoryProvider;

  private final Provider<TariffRepository> tariffRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Used only by get after construction, never passed to the constructor.
   */
  private final Provider<BaseNavigation> vmNavigationProvider;

  public LibraryCategoryViewModel_Factory(Provider<GamesRepository> gamesRepositoryProvider,
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<Resources> resourcesProvider, Provider<BaseNavigation> vmNavigationProvider) {
    this.gamesRepositoryProvider = gamesRepositoryProvider;
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.vmNavigationProvider = vmNavigationProvider;
  }

  @Override
  public LibraryCategoryViewModel get() {
    // Construction comes first and navigation is injected after, so vmNavigation is not yet set
    // while the constructor runs.
    LibraryCategoryViewModel instance = newInstance(gamesRepositoryProvider.get(), tariffRepositoryProvider.get(), resourcesProvider.get());
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    return instance;
  }

  public static LibraryCategoryViewModel_Factory create(
      Provider<GamesRepository> gamesRepositoryProvider,
      Provider<TariffRepository> tariffRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<BaseNavigation> vmNavigationProvider) {
    return new LibraryCategoryViewModel_Factory(gamesRepositoryProvider, tariffRepositoryProvider, resourcesProvider, vmNavigationProvider);
  }

  /**
   * Skips vmNavigation; a caller using this directly must inject it itself, as get does.
   */
  public static LibraryCategoryViewModel newInstance(GamesRepository gamesRepository,
      TariffRepository tariffRepository, Resources resources) {
    return new LibraryCategoryViewModel(gamesRepository, tariffRepository, resources);
  }
}
