/*
 * Abstract binding that exposes OtherViewModel as a ViewModel. The private constructor prevents
 * instances.
 */
package games.my.cloud.feature_feedback.other;

import androidx.lifecycle.ViewModel;

public abstract class OtherViewModel_HiltModules$BindsModule {
  private OtherViewModel_HiltModules$BindsModule() {
  }

  public abstract ViewModel binds(OtherViewModel vm);
}
