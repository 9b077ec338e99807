/*
 * Supplies StatRepositoryImpl to Dagger from a ScreenStatStorage provider and an AnalyticsLogger
 * provider. get resolves the storage first, then the logger, and forwards both to newInstance,
 * which calls the constructor. With no scope declared, each call produces a new repository.
 */
package games.my.cloud.repositories.stat;

import analytics.AnalyticsLogger;

import app.intent.ScreenStatStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import stat.StatRepositoryImpl;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StatRepositoryImpl_Factory implements Factory<StatRepositoryImpl> {
  private final Provider<ScreenStatStorage> screenStatPreferencesProvider;

  private final Provider<AnalyticsLogger> analyticsProvider;

  public StatRepositoryImpl_Factory(Provider<ScreenStatStorage> screenStatPreferencesProvider,
      Provider<AnalyticsLogger> analyticsProvider) {
    this.screenStatPreferencesProvider = screenStatPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StatRepositoryImpl get() {
    // Both providers are asked again on every call, so any caching of the storage or logger
    // depends on how those bindings are scoped.
    return newInstance(screenStatPreferencesProvider.get(), analyticsProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get is called.
   */
  public static StatRepositoryImpl_Factory create(
      Provider<ScreenStatStorage> screenStatPreferencesProvider,
      Provider<AnalyticsLogger> analyticsProvider) {
    return new StatRepositoryImpl_Factory(screenStatPreferencesProvider, analyticsProvider);
  }

  public static StatRepositoryImpl newInstance(ScreenStatStorage screenStatPreferences,
      AnalyticsLogger analytics) {
    return new StatRepositoryImpl(screenStatPreferences, analytics);
  }
}
