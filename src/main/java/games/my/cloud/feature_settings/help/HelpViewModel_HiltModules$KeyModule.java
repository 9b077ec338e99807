/*
 * Holds one static provider that always returns true; the private constructor blocks instances, so
 * provide is only called statically.
 */
package games.my.cloud.feature_settings.help;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class HelpViewModel_HiltModules$KeyModule {
  private HelpViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
