/*
 * Supplies a QueuedTracker, which needs no dependencies, so create hands back one shared factory
 * instead of allocating a new one. Each get still calls the no-argument constructor and returns a
 * new QueuedTracker.
 */
package games.my.cloud.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackerMyTracker_Factory implements Factory<QueuedTracker> {
  @Override
  public QueuedTracker get() {
    return newInstance();
  }

  public static TrackerMyTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QueuedTracker newInstance() {
    return new QueuedTracker();
  }

  /**
   * The nested holder delays creating the shared factory until create first reads INSTANCE. JVM
   * class initialisation makes that creation happen once.
   */
  public static final class InstanceHolder {
    public static final TrackerMyTracker_Factory INSTANCE = new TrackerMyTracker_Factory();
  }
}
