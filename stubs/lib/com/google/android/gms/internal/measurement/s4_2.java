package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

/**
 * Stand-in: the holder of a measurement flag group. No flag service runs here, so every flag of
 * the group reads as unset (null).
 */
public final class s4_2 {
    public static final Supplier<v4_2> b = () -> () -> null;

    private s4_2() {
    }
}
