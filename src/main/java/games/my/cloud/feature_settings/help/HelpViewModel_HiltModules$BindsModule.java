/*
 * Declares an abstract binding that exposes HelpViewModel as a ViewModel; the private constructor
 * blocks instances, so the class serves only as a binding declaration.
 */
package games.my.cloud.feature_settings.help;

import androidx.lifecycle.ViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public abstract class HelpViewModel_HiltModules$BindsModule {
  private HelpViewModel_HiltModules$BindsModule() {
  }

  public abstract ViewModel binds(HelpViewModel vm);
}
