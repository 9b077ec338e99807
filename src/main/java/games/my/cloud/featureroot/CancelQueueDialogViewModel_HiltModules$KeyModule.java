/*
 * Its static provide() always returns true, and no instance can be made.
 */
package games.my.cloud.featureroot;

public final class CancelQueueDialogViewModel_HiltModules$KeyModule {
  private CancelQueueDialogViewModel_HiltModules$KeyModule() {}

  public static boolean provide() {
    return true;
  }
}
