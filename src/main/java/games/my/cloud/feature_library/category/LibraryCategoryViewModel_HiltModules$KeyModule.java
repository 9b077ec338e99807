/*
 * The static provide always returns true; the private constructor blocks instances from outside.
 */
package games.my.cloud.feature_library.category;

public final class LibraryCategoryViewModel_HiltModules$KeyModule {
  private LibraryCategoryViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
