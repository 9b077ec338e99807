/*
 * Exposes the analytics logger of an InternalAnalyticsModule instance through one static call.
 */
package games.my.cloud.analytics;

import analytics.AnalyticsLogger;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the analytics logger from the module instance the component holds.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InternalAnalyticsModule_ProvideAnalyticsFactory {
  public static AnalyticsLogger provideAnalytics(InternalAnalyticsModule instance) {
    // checkNotNullFromProvides throws if provideAnalytics returns null, so no null logger is
    // handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics());
  }
}
