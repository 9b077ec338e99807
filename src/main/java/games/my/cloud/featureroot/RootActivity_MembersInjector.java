/*
 * Dagger members injector for RootActivity: it keeps one javax.inject.Provider per injected field
 * and, in injectMembers, writes each provider's value into the matching field of the given
 * activity. Nine fields receive an object fetched at injection time with get(); deviceId and
 * planCancelPreferences instead receive a dagger.Lazy from DoubleCheck.lazy, which defers the
 * provider call until first use and then keeps the result. Each static inject method sets exactly
 * one field and can be called on its own, so the fields it writes must be reachable from this
 * package.
 */
package games.my.cloud.featureroot;

import analytics.AnalyticsLogger;
import app.feedback.FeedbackRepository;
import app.intents.IntentRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import games.my.cloud.authflow.AuthWorkflow;
import games.my.cloud.deviceid.DeviceId;
import games.my.cloud.interfaces.BaseNavigation;
import games.my.cloud.interfaces.PlanCancelPreferences;
import games.my.cloud.repositories.games.GamesRepository;
import games.my.cloud.tracker.Tracker;
import games.my.cloud.userrepository.auth.AuthRepository;
import games.my.cloud.userrepository.user.UserRepository;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class RootActivity_MembersInjector implements MembersInjector<RootActivity> {
  /**
   * Source of the navigation field; like every provider here it is stored as given and never
   * replaced.
   */
  private final javax.inject.Provider<BaseNavigation> navigationProvider;

  private final javax.inject.Provider<AuthRepository> authRepositoryProvider;

  private final javax.inject.Provider<AnalyticsLogger> analyticsProvider;

  private final javax.inject.Provider<UserRepository> userRepositoryProvider;

  private final javax.inject.Provider<IntentRepository> intentRepositoryProvider;

  private final javax.inject.Provider<FeedbackRepository> feedbackRepositoryProvider;

  private final javax.inject.Provider<GamesRepository> gamesRepositoryProvider;

  private final javax.inject.Provider<Tracker> trackerProvider;

  private final javax.inject.Provider<DeviceId> deviceIdProvider;

  private final javax.inject.Provider<AuthWorkflow> authWorkflowProvider;

  private final javax.inject.Provider<PlanCancelPreferences> planCancelPreferencesProvider;

  /**
   * Only stores the providers; no dependency is requested until injectMembers runs.
   */
  public RootActivity_MembersInjector(javax.inject.Provider<BaseNavigation> navigationProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider, javax.inject.Provider<AnalyticsLogger> analyticsProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<IntentRepository> intentRepositoryProvider,
      javax.inject.Provider<FeedbackRepository> feedbackRepositoryProvider,
      javax.inject.Provider<GamesRepository> gamesRepositoryProvider, javax.inject.Provider<Tracker> trackerProvider,
      javax.inject.Provider<DeviceId> deviceIdProvider, javax.inject.Provider<AuthWorkflow> authWorkflowProvider,
      javax.inject.Provider<PlanCancelPreferences> planCancelPreferencesProvider) {
    this.navigationProvider = navigationProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.intentRepositoryProvider = intentRepositoryProvider;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.gamesRepositoryProvider = gamesRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.authWorkflowProvider = authWorkflowProvider;
    this.planCancelPreferencesProvider = planCancelPreferencesProvider;
  }

  /**
   * Static entry point that just forwards to the constructor, so each call yields a new injector
   * over the same providers.
   */
  public static MembersInjector<RootActivity> create(
      javax.inject.Provider<BaseNavigation> navigationProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider, javax.inject.Provider<AnalyticsLogger> analyticsProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<IntentRepository> intentRepositoryProvider,
      javax.inject.Provider<FeedbackRepository> feedbackRepositoryProvider,
      javax.inject.Provider<GamesRepository> gamesRepositoryProvider, javax.inject.Provider<Tracker> trackerProvider,
      javax.inject.Provider<DeviceId> deviceIdProvider, javax.inject.Provider<AuthWorkflow> authWorkflowProvider,
      javax.inject.Provider<PlanCancelPreferences> planCancelPreferencesProvider) {
    return new RootActivity_MembersInjector(navigationProvider, authRepositoryProvider, analyticsProvider, userRepositoryProvider, intentRepositoryProvider, feedbackRepositoryProvider, gamesRepositoryProvider, trackerProvider, deviceIdProvider, authWorkflowProvider, planCancelPreferencesProvider);
  }

  @Override
  public void injectMembers(RootActivity instance) {
    // Fields are filled in the order listed, and each provider is asked again on every
    // injectMembers call, so injecting the same activity twice fetches values anew.
    injectNavigation(instance, navigationProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectIntentRepository(instance, intentRepositoryProvider.get());
    injectFeedbackRepository(instance, feedbackRepositoryProvider.get());
    injectGamesRepository(instance, gamesRepositoryProvider.get());
    injectTracker(instance, trackerProvider.get());
    // DoubleCheck.lazy wraps the provider so a DeviceId is requested only when the activity first
    // calls get() on the Lazy, and that same value is returned on later calls.
    injectDeviceId(instance, DoubleCheck.lazy(deviceIdProvider));
    injectAuthWorkflow(instance, authWorkflowProvider.get());
    // Same deferred, cached wrapping as deviceId, applied to the plan cancel preferences.
    injectPlanCancelPreferences(instance, DoubleCheck.lazy(planCancelPreferencesProvider));
  }

  /**
   * The annotation names the RootActivity field this method writes; because it assigns the field
   * directly, that field cannot be private.
   */
  @InjectedFieldSignature("games.my.cloud.featureroot.RootActivity.navigation")
  public static void injectNavigation(RootActivity instance, BaseNavigation navigation) {
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("games.my.cloud.featureroot.RootActivity.authRepository")
  public static void injectAuthRepository(RootActivity instance, AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  @InjectedFieldSignature("games.my.cloud.featureroot.RootActivity.analytics")
  public static void injectAnalytics(RootActivity instance, AnalyticsLogger analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("games.my.cloud.featureroot.RootActivity.userRepository")
  public static void injectUserRepository(RootActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  @InjectedFieldSignature("games.my.cloud.featureroot.RootActivity.intentRepository")
  public static void injectIntentRepository(RootActivity instance,
      IntentRepository intentRepository) {
    instance.intentRepository = intentRepository;
  }

  @InjectedFieldSignature("games.my.cloud.featureroot.RootActivity.feedbackRepository")
  public static void injectFeedbackRepository(RootActivity instance,
      FeedbackRepository feedbackRepository) {
    instance.feedbackRepository = feedbackRepository;
  }

  @InjectedFieldSignature("games.my.cloud.featureroot.RootActivity.gamesRepository")
  public static void injectGamesRepository(RootActivity instance, GamesRepository gamesRepository) {
    instance.gamesRepository = gamesRepository;
  }

  @InjectedFieldSignature("games.my.cloud.featureroot.RootActivity.tracker")
  public static void injectTracker(RootActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Stores the Lazy itself rather than a DeviceId, so the activity must call get() on it to reach
   * the value.
   */
  @InjectedFieldSignature("games.my.cloud.featureroot.RootActivity.deviceId")
  public static void injectDeviceId(RootActivity instance, dagger.Lazy<DeviceId> deviceId) {
    instance.deviceId = deviceId;
  }

  @InjectedFieldSignature("games.my.cloud.featureroot.RootActivity.authWorkflow")
  public static void injectAuthWorkflow(RootActivity instance, AuthWorkflow authWorkflow) {
    instance.authWorkflow = authWorkflow;
  }

  /**
   * Like injectDeviceId, this stores a Lazy wrapper, not the preferences object.
   */
  @InjectedFieldSignature("games.my.cloud.featureroot.RootActivity.planCancelPreferences")
  public static void injectPlanCancelPreferences(RootActivity instance,
      dagger.Lazy<PlanCancelPreferences> planCancelPreferences) {
    instance.planCancelPreferences = planCancelPreferences;
  }
}
