/*
 * Dagger factory for GamesDao. get() asks the provider for a CloudDatabase and passes it to
 * DbModule's provideGamesDao, whose result must not be null or checkNotNullFromProvides throws. No
 * scope is declared, and the factory stores nothing, so each get() goes through the provider and
 * module again.
 */
package games.my.cloud.localdata.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import games.my.cloud.localdata.db.dao.GamesDao;

@ScopeMetadata()
@QualifierMetadata()
@DaggerGenerated
public final class DbModule_ProvideGamesDaoFactory implements Factory<GamesDao> {
  private final Provider<CloudDatabase> databaseProvider;

  public DbModule_ProvideGamesDaoFactory(Provider<CloudDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GamesDao get() {
    return provideGamesDao(databaseProvider.get());
  }

  public static DbModule_ProvideGamesDaoFactory create(Provider<CloudDatabase> databaseProvider) {
    return new DbModule_ProvideGamesDaoFactory(databaseProvider);
  }

  public static GamesDao provideGamesDao(CloudDatabase database) {
    return Preconditions.checkNotNullFromProvides(DbModule.INSTANCE.provideGamesDao(database));
  }
}
