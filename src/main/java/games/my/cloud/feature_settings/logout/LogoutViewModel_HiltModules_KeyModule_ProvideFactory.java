/*
 * Factory for a key-set flag that always yields true, by delegating to the key module. The
 * qualifier metadata ties that value to Hilt's ViewModel key set.
 */
package games.my.cloud.feature_settings.logout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LogoutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * The factory holds no state, so one shared instance is returned. The JVM creates it lazily
     * when the holder is first touched.
     */
    public static LogoutViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return LogoutViewModel_HiltModules$KeyModule.provide();
    }

    /**
     * Holder idiom: loading this nested class creates INSTANCE exactly once, with no explicit
     * locking.
     */
    public static final class InstanceHolder {
        public static final LogoutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LogoutViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
