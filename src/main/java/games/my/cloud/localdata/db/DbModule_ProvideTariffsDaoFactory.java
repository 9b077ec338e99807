/*
 * Dagger factory for TariffPlansDao. get() fetches a CloudDatabase from its provider and calls
 * DbModule's provideTariffsDao with it. checkNotNullFromProvides rejects a null return with an
 * exception. With empty ScopeMetadata the binding is unscoped, and the factory caches nothing, so
 * each get() repeats the provider and module calls.
 */
package games.my.cloud.localdata.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import games.my.cloud.localdata.db.dao.TariffPlansDao;

@ScopeMetadata()
@QualifierMetadata()
@DaggerGenerated
public final class DbModule_ProvideTariffsDaoFactory implements Factory<TariffPlansDao> {
  private final Provider<CloudDatabase> databaseProvider;

  public DbModule_ProvideTariffsDaoFactory(Provider<CloudDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TariffPlansDao get() {
    return provideTariffsDao(databaseProvider.get());
  }

  public static DbModule_ProvideTariffsDaoFactory create(Provider<CloudDatabase> databaseProvider) {
    return new DbModule_ProvideTariffsDaoFactory(databaseProvider);
  }

  public static TariffPlansDao provideTariffsDao(CloudDatabase database) {
    return Preconditions.checkNotNullFromProvides(DbModule.INSTANCE.provideTariffsDao(database));
  }
}
