/*
 * Abstract binding that exposes EvaluateViewModel as a ViewModel. The private constructor keeps it
 * from being instantiated.
 */
package games.my.cloud.feature_feedback.eval;

import androidx.lifecycle.ViewModel;

public abstract class EvaluateViewModel_HiltModules$BindsModule {
  private EvaluateViewModel_HiltModules$BindsModule() {
  }

  public abstract ViewModel binds(EvaluateViewModel vm);
}
