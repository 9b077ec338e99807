/*
 * Creates a new SurfaceSyncGroup named with a fixed identifying string.
 */
package androidx.compose.foundation.text.input.internal;

import android.window.SurfaceSyncGroup;

public final class SurfaceSyncGroupFactory {
    public static SurfaceSyncGroup b() {
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }
}
