/*
 * Holds one static method that does nothing when called.
 */
package androidx.compose.ui.graphics;

public final class NoOpHelper {
    public static void noOp() {
    }
}
