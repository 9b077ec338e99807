/*
 * Hilt component entry point that performs member injection on a FeedbackOtherFragment instance.
 */
package games.my.cloud.feature_feedback.other;

public interface FeedbackOtherFragment_GeneratedInjector {
  void injectFeedbackOtherFragment(FeedbackOtherFragment feedbackOtherFragment);
}
