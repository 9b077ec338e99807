/*
 * Collects the modules for the application-wide component and creates that component in build().
 * Only the application context module has to be supplied; the analytics, preferences and tracker
 * modules fall back to fresh instances made with their no-argument constructors. Hilt_ThisApp uses
 * it by calling applicationContextModule and then build inside its component supplier.
 */
package games.my.cloud;

import dagger.internal.Preconditions;

import games.my.cloud.analytics.InternalAnalyticsModule;
import games.my.cloud.tracker.InternalTrackerModule;
import games.my.cloud.usecases.preferences.impl.di.InternalPreferencesModule;

public final class DaggerThisApp_HiltComponents_SingletonC$Builder {
  private dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

  private InternalAnalyticsModule internalAnalyticsModule;

  private InternalPreferencesModule internalPreferencesModule;

  private InternalTrackerModule internalTrackerModule;

  /**
   * Public entry for other classes; it runs the private no-argument constructor and passes the int
   * nowhere.
   */
  public DaggerThisApp_HiltComponents_SingletonC$Builder(int ignored) {
    this();
  }

  private DaggerThisApp_HiltComponents_SingletonC$Builder() {
  }

  public DaggerThisApp_HiltComponents_SingletonC$Builder applicationContextModule(
      dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
    // Rejects null at once rather than at build time; calling this again replaces the earlier
    // module.
    this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
    return this;
  }

  public ThisApp_HiltComponents.SingletonC build() {
    if (internalAnalyticsModule == null) {
      this.internalAnalyticsModule = new InternalAnalyticsModule();
    }
    // Throws if applicationContextModule was never set; this check runs after the analytics
    // default is filled in, so a failed build still leaves that field set.
    Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
    if (internalPreferencesModule == null) {
      this.internalPreferencesModule = new InternalPreferencesModule();
    }
    if (internalTrackerModule == null) {
      this.internalTrackerModule = new InternalTrackerModule();
    }
    // The modules go in the order analytics, context, preferences, tracker; each build call
    // creates a new component around the same module objects.
    return new DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl(internalAnalyticsModule, applicationContextModule, internalPreferencesModule, internalTrackerModule, 0);
  }

  public DaggerThisApp_HiltComponents_SingletonC$Builder internalAnalyticsModule(
      InternalAnalyticsModule internalAnalyticsModule) {
    this.internalAnalyticsModule = Preconditions.checkNotNull(internalAnalyticsModule);
    return this;
  }

  public DaggerThisApp_HiltComponents_SingletonC$Builder internalPreferencesModule(
      InternalPreferencesModule internalPreferencesModule) {
    this.internalPreferencesModule = Preconditions.checkNotNull(internalPreferencesModule);
    return this;
  }

  public DaggerThisApp_HiltComponents_SingletonC$Builder internalTrackerModule(
      InternalTrackerModule internalTrackerModule) {
    this.internalTrackerModule = Preconditions.checkNotNull(internalTrackerModule);
    return this;
  }
}
