/*
 * View-level component for views attached directly to an activity. It keeps references to the
 * application, activity-retained and activity components that enclose it, so the whole chain from
 * the view up to the application sits in one object, and it declares no inject methods of its own.
 */
package games.my.cloud;

import android.view.View;

final class DaggerThisApp_HiltComponents_SingletonC$ViewCImpl extends ThisApp_HiltComponents.ViewC {
  private final DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerThisApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  /**
   * Points at this instance and is set by the field initializer before the constructor body runs.
   */
  private final DaggerThisApp_HiltComponents_SingletonC$ViewCImpl viewCImpl = this;

  /**
   * Forwards to the private constructor; the int is not passed on.
   */
  public DaggerThisApp_HiltComponents_SingletonC$ViewCImpl(
      DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerThisApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl, View view, int ignored) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
  }

  private DaggerThisApp_HiltComponents_SingletonC$ViewCImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerThisApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl, View view) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }
}
