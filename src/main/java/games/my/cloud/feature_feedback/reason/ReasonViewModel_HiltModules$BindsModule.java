/*
 * Declares ReasonViewModel as a ViewModel binding; the private constructor means no instance is
 * ever made.
 */
package games.my.cloud.feature_feedback.reason;

import androidx.lifecycle.ViewModel;

public abstract class ReasonViewModel_HiltModules$BindsModule {
  private ReasonViewModel_HiltModules$BindsModule() {
  }

  public abstract ViewModel binds(ReasonViewModel vm);
}
