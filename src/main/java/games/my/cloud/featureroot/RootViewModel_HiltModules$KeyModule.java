/*
 * Non-instantiable holder whose provide method always returns true.
 */
package games.my.cloud.featureroot;

public final class RootViewModel_HiltModules$KeyModule {
  private RootViewModel_HiltModules$KeyModule() {}

  public static boolean provide() {
    return true;
  }
}
