/*
 * Holds a single static method that does nothing when called.
 */
package androidx.compose.foundation.text.input.internal;

public final class NoOp {
    public static void b() {
    }
}
