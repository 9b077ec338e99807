/*
 * Static factory that returns the coroutine scope from the module's companion provider, marked as
 * singleton-scoped in the graph.
 */
package games.my.cloud.deviceid.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineScope;

/**
 * Provides the device id's coroutine scope.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InternalDeviceIdModule_Companion_ProvideCoroutineScopeFactory {
  public static CoroutineScope provideCoroutineScope() {
    // checkNotNullFromProvides throws if the provider returns null, so callers never receive a
    // null scope.
    return Preconditions.checkNotNullFromProvides(InternalDeviceIdModule.Companion.provideCoroutineScope());
  }
}
