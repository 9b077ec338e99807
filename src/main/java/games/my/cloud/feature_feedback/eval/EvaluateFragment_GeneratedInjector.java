/*
 * Hilt component entry point that performs member injection on an EvaluateFragment instance.
 */
package games.my.cloud.feature_feedback.eval;

public interface EvaluateFragment_GeneratedInjector {
  void injectEvaluateFragment(EvaluateFragment evaluateFragment);
}
