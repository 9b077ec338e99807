/*
 * Builds ReasonViewModel instances for dependency injection. get draws a FeedbackRepository and
 * Resources from their providers and passes them to the constructor. It then sets the view model's
 * navigation member through the base view model injector. Nothing is cached, so each get returns a
 * new view model built from whatever the providers return at that moment.
 */
package games.my.cloud.feature_feedback.reason;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.feedback.FeedbackRepository;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReasonViewModel_Factory implements Factory<ReasonViewModel> {
  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Used only after construction, for member injection; it is never passed to the constructor.
   */
  private final Provider<BaseNavigation> vmNavigationProvider;

  public ReasonViewModel_Factory(Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<Resources> resourcesProvider, Provider<BaseNavigation> vmNavigationProvider) {
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.vmNavigationProvider = vmNavigationProvider;
  }

  @Override
  public ReasonViewModel get() {
    // Constructor arguments are supplied first and navigation is set afterwards, so navigation is
    // still unset while the constructor runs.
    ReasonViewModel instance = newInstance(feedbackRepositoryProvider.get(), resourcesProvider.get());
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the three providers; no provider is queried until get is
   * called.
   */
  public static ReasonViewModel_Factory create(
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<Resources> resourcesProvider, Provider<BaseNavigation> vmNavigationProvider) {
    return new ReasonViewModel_Factory(feedbackRepositoryProvider, resourcesProvider, vmNavigationProvider);
  }

  /**
   * Plain construction with no member injection; a caller using this directly gets a view model
   * whose navigation is unset.
   */
  public static ReasonViewModel newInstance(FeedbackRepository feedbackRepository,
      Resources resources) {
    return new ReasonViewModel(feedbackRepository, resources);
  }
}
