/*
 * Dagger factory for CardsDao. get() takes a CloudDatabase from its provider and hands it to
 * DbModule's provideCardsDao. The empty ScopeMetadata leaves the binding unscoped, so every get()
 * repeats the call. checkNotNullFromProvides throws if the module method returns null instead of
 * passing the null on.
 */
package games.my.cloud.localdata.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import games.my.cloud.localdata.db.dao.CardsDao;

@ScopeMetadata()
@QualifierMetadata()
@DaggerGenerated
public final class DbModule_ProvideCardsDaoFactory implements Factory<CardsDao> {
  private final Provider<CloudDatabase> databaseProvider;

  public DbModule_ProvideCardsDaoFactory(Provider<CloudDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CardsDao get() {
    return provideCardsDao(databaseProvider.get());
  }

  public static DbModule_ProvideCardsDaoFactory create(Provider<CloudDatabase> databaseProvider) {
    return new DbModule_ProvideCardsDaoFactory(databaseProvider);
  }

  public static CardsDao provideCardsDao(CloudDatabase database) {
    return Preconditions.checkNotNullFromProvides(DbModule.INSTANCE.provideCardsDao(database));
  }
}
