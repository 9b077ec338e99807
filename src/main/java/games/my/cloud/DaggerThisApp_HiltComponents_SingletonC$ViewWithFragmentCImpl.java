/*
 * View-level component for views created under a fragment, one level below FragmentCImpl. It holds
 * the application, activity-retained, activity and fragment components it descends from, matching
 * the four objects that FragmentCImpl passes to ViewWithFragmentCBuilder. It declares no inject
 * methods of its own.
 */
package games.my.cloud;

import android.view.View;

final class DaggerThisApp_HiltComponents_SingletonC$ViewWithFragmentCImpl extends ThisApp_HiltComponents.ViewWithFragmentC {
  private final DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerThisApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  /**
   * Parent fragment component; this is what separates this class from ViewCImpl, which stops at
   * the activity.
   */
  private final DaggerThisApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl;

  /**
   * Self reference, set by the field initializer in the same way as the fragmentCImpl field that
   * FragmentCImpl points at itself.
   */
  private final DaggerThisApp_HiltComponents_SingletonC$ViewWithFragmentCImpl viewWithFragmentCImpl = this;

  /**
   * Forwards to the private constructor and keeps the same argument order, with the fragment
   * component last.
   */
  public DaggerThisApp_HiltComponents_SingletonC$ViewWithFragmentCImpl(
      DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerThisApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerThisApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl, View view, int ignored) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
  }

  private DaggerThisApp_HiltComponents_SingletonC$ViewWithFragmentCImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerThisApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerThisApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerThisApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl, View view) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
    this.fragmentCImpl = fragmentCImpl;
  }
}
