/*
 * Contract the fragment component fulfils so that inject can fill ReasonFragment's members.
 */
package games.my.cloud.feature_feedback.reason;

public interface ReasonFragment_GeneratedInjector {
  void injectReasonFragment(ReasonFragment reasonFragment);

}
