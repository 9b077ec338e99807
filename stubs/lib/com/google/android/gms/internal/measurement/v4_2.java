package com.google.android.gms.internal.measurement;

/**
 * Stand-in: one group of the measurement library's server-side flags, read through {@link s4_2#b}.
 */
public interface v4_2 {
    Object p();
}
