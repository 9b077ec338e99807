/*
 * Static provider that always returns true; the private constructor blocks instantiation.
 */
package games.my.cloud.base.common_screens;

public final class CommonSuccessViewModel_HiltModules$KeyModule {
  private CommonSuccessViewModel_HiltModules$KeyModule() {}

  public static boolean provide() {
    return true;
  }
}
