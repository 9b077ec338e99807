/*
 * Dagger factory that builds a RootNavigation from the Context its provider returns; the qualifier
 * metadata marks that Context as the application context. get() calls the provider and newInstance
 * each time, so no RootNavigation is cached here.
 */
package games.my.cloud.featureroot;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RootNavigation_Factory implements Factory<RootNavigation> {
  private final javax.inject.Provider<Context> contextProvider;

  public RootNavigation_Factory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RootNavigation get() {
    return newInstance(contextProvider.get());
  }

  public static RootNavigation_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new RootNavigation_Factory(contextProvider);
  }

  /**
   * Usable directly when a Context is already at hand, bypassing the provider.
   */
  public static RootNavigation newInstance(Context context) {
    return new RootNavigation(context);
  }
}
