package androidx.compose.foundation.text.input.internal;

public final class D_2 {
    /**
     * Empty body; calling it has no effect.
     */
    public static void b() {
    }
}
