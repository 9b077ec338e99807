/*
 * Dagger factory that builds EvaluateViewModel in two steps. First, newInstance passes the
 * feedback repository and review controller to the constructor. Then the navigation field
 * inherited from the base view model is set through BaseViewModel_MembersInjector. The three
 * providers are fixed at construction and read again on every get.
 */
package games.my.cloud.feature_feedback.eval;

import app.feedback.FeedbackRepository;
import app.feedback.ReviewController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EvaluateViewModel_Factory implements Factory<EvaluateViewModel> {
  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  private final Provider<ReviewController> reviewRepositoryProvider;

  private final Provider<BaseNavigation> vmNavigationProvider;

  public EvaluateViewModel_Factory(Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<ReviewController> reviewRepositoryProvider,
      Provider<BaseNavigation> vmNavigationProvider) {
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    this.reviewRepositoryProvider = reviewRepositoryProvider;
    this.vmNavigationProvider = vmNavigationProvider;
  }

  /**
   * Each call reads all three providers and returns a new view model. Navigation is injected only
   * after construction, so it is not yet set while the constructor runs.
   */
  @Override
  public EvaluateViewModel get() {
    EvaluateViewModel instance = newInstance(feedbackRepositoryProvider.get(), reviewRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    return instance;
  }

  public static EvaluateViewModel_Factory create(
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<ReviewController> reviewRepositoryProvider,
      Provider<BaseNavigation> vmNavigationProvider) {
    return new EvaluateViewModel_Factory(feedbackRepositoryProvider, reviewRepositoryProvider, vmNavigationProvider);
  }

  /**
   * Builds the view model without injecting navigation. Callers that bypass get must set
   * navigation themselves.
   */
  public static EvaluateViewModel newInstance(FeedbackRepository feedbackRepository,
      ReviewController reviewRepository) {
    return new EvaluateViewModel(feedbackRepository, reviewRepository);
  }
}
