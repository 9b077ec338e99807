/*
 * Supplies IntentRepositoryImpl instances, which combine an AuthRepository, a UserRepository, a
 * GamesRepository and an IntentStorage. create wraps the four providers in a factory, get resolves
 * all of them on each call, and the static newInstance performs the construction. The games
 * dependency is declared as the GamesRepository interface, so the repository receives whatever
 * object the component binds to that interface.
 */
package games.my.cloud.repositories.intents;

import app.intent.IntentStorage;

import app.intents.IntentRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.repositories.games.GamesRepository;
import games.my.cloud.userrepository.auth.AuthRepository;
import games.my.cloud.userrepository.user.UserRepository;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IntentRepositoryImpl_Factory implements Factory<IntentRepositoryImpl> {
  /**
   * The providers are fixed at construction and are read only inside get.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GamesRepository> gamesRepositoryProvider;

  private final Provider<IntentStorage> intentPreferencesProvider;

  public IntentRepositoryImpl_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GamesRepository> gamesRepositoryProvider,
      Provider<IntentStorage> intentPreferencesProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gamesRepositoryProvider = gamesRepositoryProvider;
    this.intentPreferencesProvider = intentPreferencesProvider;
  }

  @Override
  public IntentRepositoryImpl get() {
    // Every call resolves all four providers in argument order and returns a new repository.
    // Keeping a single shared instance depends on whatever code holds this factory, not on the
    // factory itself.
    return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), gamesRepositoryProvider.get(), intentPreferencesProvider.get());
  }

  public static IntentRepositoryImpl_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GamesRepository> gamesRepositoryProvider,
      Provider<IntentStorage> intentPreferencesProvider) {
    return new IntentRepositoryImpl_Factory(authRepositoryProvider, userRepositoryProvider, gamesRepositoryProvider, intentPreferencesProvider);
  }

  public static IntentRepositoryImpl newInstance(AuthRepository authRepository,
      UserRepository userRepository, GamesRepository gamesRepository,
      IntentStorage intentPreferences) {
    // The IntentStorage goes into the fourth position to match the constructor's parameter order.
    return new IntentRepositoryImpl(authRepository, userRepository, gamesRepository, intentPreferences);
  }
}
