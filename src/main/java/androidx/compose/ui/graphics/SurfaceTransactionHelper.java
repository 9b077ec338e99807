/*
 * Creates a new, empty SurfaceControl transaction for batching surface changes.
 */
package androidx.compose.ui.graphics;

import android.view.SurfaceControl;

public final class SurfaceTransactionHelper {
    public static SurfaceControl.Transaction createTransaction() {
        return new SurfaceControl.Transaction();
    }
}
