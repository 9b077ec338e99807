/*
 * Dagger factory for UsersDao. get() pulls a CloudDatabase from the provider and passes it to
 * DbModule's provideUsersDao. A null from that method makes checkNotNullFromProvides throw. The
 * binding carries no scope, and this class holds only the provider, so every get() runs the
 * provider and module again.
 */
package games.my.cloud.localdata.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import games.my.cloud.localdata.db.dao.UsersDao;

@ScopeMetadata()
@QualifierMetadata()
@DaggerGenerated
public final class DbModule_ProvideUsersDaoFactory implements Factory<UsersDao> {
  private final Provider<CloudDatabase> databaseProvider;

  public DbModule_ProvideUsersDaoFactory(Provider<CloudDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UsersDao get() {
    return provideUsersDao(databaseProvider.get());
  }

  public static DbModule_ProvideUsersDaoFactory create(Provider<CloudDatabase> databaseProvider) {
    return new DbModule_ProvideUsersDaoFactory(databaseProvider);
  }

  public static UsersDao provideUsersDao(CloudDatabase database) {
    return Preconditions.checkNotNullFromProvides(DbModule.INSTANCE.provideUsersDao(database));
  }
}
