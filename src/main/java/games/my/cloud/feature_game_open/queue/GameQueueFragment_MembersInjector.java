/*
 * Field injector for GameQueueFragment that sets its analytics logger and tracker fields from two
 * providers. injectMembers fetches both and assigns them through static per-field methods, each
 * tagged with the field it writes, so other generated code can inject one field at a time.
 */
package games.my.cloud.feature_game_open.queue;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import games.my.cloud.tracker.Tracker;

import dagger.MembersInjector;

import analytics.AnalyticsLogger;

import dagger.internal.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GameQueueFragment_MembersInjector implements MembersInjector<GameQueueFragment> {
  private final Provider<AnalyticsLogger> analyticsProvider;

  private final Provider<Tracker> trackerProvider;

  public GameQueueFragment_MembersInjector(Provider<AnalyticsLogger> analyticsProvider,
      Provider<Tracker> trackerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<GameQueueFragment> create(
      Provider<AnalyticsLogger> analyticsProvider, Provider<Tracker> trackerProvider) {
    return new GameQueueFragment_MembersInjector(analyticsProvider, trackerProvider);
  }

  @Override
  public void injectMembers(GameQueueFragment instance) {
    // Analytics is set before tracker; each call fetches values from the providers again and
    // overwrites the earlier ones.
    injectAnalytics(instance, analyticsProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("games.my.cloud.feature_game_open.queue.GameQueueFragment.analytics")
  public static void injectAnalytics(GameQueueFragment instance, AnalyticsLogger analytics) {
    // Plain field write; whatever the provider returned, null included, is stored as is.
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("games.my.cloud.feature_game_open.queue.GameQueueFragment.tracker")
  public static void injectTracker(GameQueueFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
