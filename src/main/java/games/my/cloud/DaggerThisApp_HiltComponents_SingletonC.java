package games.my.cloud;

/**
 * Entry to the application's Hilt component: its builder makes the singleton component that
 * Hilt_ThisApp hands out.
 */
public final class DaggerThisApp_HiltComponents_SingletonC {
  private DaggerThisApp_HiltComponents_SingletonC() {
  }

  public static DaggerThisApp_HiltComponents_SingletonC$Builder builder() {
    return new DaggerThisApp_HiltComponents_SingletonC$Builder(0);
  }
}
