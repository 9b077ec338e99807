/*
 * Declares SuccessViewModel as a ViewModel binding; the private constructor means no instance is
 * ever made.
 */
package games.my.cloud.feature_feedback.success;

import androidx.lifecycle.ViewModel;

public abstract class SuccessViewModel_HiltModules$BindsModule {
  private SuccessViewModel_HiltModules$BindsModule() {
  }

  public abstract ViewModel binds(SuccessViewModel vm);
}
