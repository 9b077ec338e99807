/*
 * Static holder whose provide() always returns true; the private constructor blocks instantiation.
 */
package games.my.cloud.feature_library.quality;

public final class LibraryQualityViewModel_HiltModules$KeyModule {
  private LibraryQualityViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
