/*
 * Exposes the Tracker returned by InternalTrackerModule.provideTrackerMyTracker to Dagger. The
 * factory wraps one module instance, and get forwards to the static helper. The helper calls the
 * module method and rejects a null result through Preconditions.checkNotNullFromProvides. The
 * Singleton scope metadata marks the binding as a singleton, so keeping the single instance is
 * left to the component, not this factory.
 */
package games.my.cloud.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InternalTrackerModule_ProvideTrackerMyTrackerFactory implements Factory<Tracker> {
  private final InternalTrackerModule module;

  public InternalTrackerModule_ProvideTrackerMyTrackerFactory(InternalTrackerModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTrackerMyTracker(module);
  }

  public static InternalTrackerModule_ProvideTrackerMyTrackerFactory create(
      InternalTrackerModule module) {
    return new InternalTrackerModule_ProvideTrackerMyTrackerFactory(module);
  }

  public static Tracker provideTrackerMyTracker(InternalTrackerModule instance) {
    // A null return from the module fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackerMyTracker());
  }
}
