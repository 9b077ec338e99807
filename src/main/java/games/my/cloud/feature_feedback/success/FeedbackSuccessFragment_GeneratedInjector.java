/*
 * Contract the fragment component fulfils so that inject can fill FeedbackSuccessFragment's
 * members.
 */
package games.my.cloud.feature_feedback.success;

public interface FeedbackSuccessFragment_GeneratedInjector {
  void injectFeedbackSuccessFragment(FeedbackSuccessFragment feedbackSuccessFragment);

}
