package com.google.android.gms.measurement.internal;

/**
 * Stand-in: the measurement library's source of a flag value, which the library itself keeps
 * package-private (so the sources' classes that implement it cannot name the real one).
 */
public interface I_2 {
    Object zza();
}
