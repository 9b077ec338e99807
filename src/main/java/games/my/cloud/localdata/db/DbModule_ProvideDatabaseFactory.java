/*
 * Dagger factory for CloudDatabase. get() takes a Context from a provider, which the metadata
 * marks as the application context, and passes it to DbModule's provideDatabase. The metadata
 * names singleton scope, but this class keeps nothing between calls, so each get() calls
 * provideDatabase again. A null result from the module throws.
 */
package games.my.cloud.localdata.db;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DbModule_ProvideDatabaseFactory implements Factory<CloudDatabase> {
  private final Provider<Context> contextProvider;

  public DbModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CloudDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static DbModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new DbModule_ProvideDatabaseFactory(contextProvider);
  }

  public static CloudDatabase provideDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DbModule.INSTANCE.provideDatabase(context));
  }
}
