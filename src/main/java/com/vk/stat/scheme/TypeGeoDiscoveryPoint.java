/*
 * Holds a pair of floats that Gson maps to lat and lon. Equality is bitwise through Float.compare,
 * and hashCode and toString match it.
 */
package com.vk.stat.scheme;

import com.google.gson.annotations.SerializedName;

public final class TypeGeoDiscoveryPoint {
    @SerializedName("lat")
    private float lat;
    @SerializedName("lon")
    private float lon;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TypeGeoDiscoveryPoint)) return false;

        TypeGeoDiscoveryPoint other = (TypeGeoDiscoveryPoint) o;
        if (Float.compare(this.lat, other.lat) != 0) return false;
        return Float.compare(this.lon, other.lon) == 0;
    }

    @Override
    public final int hashCode() {
        // This gives the same result as 31*h(lat) + h(lon). For lat 0.0f and lon 0.0f both bit
        // patterns are 0, so the hash is 0.
        return Float.hashCode(this.lon) + (31 * Float.hashCode(this.lat));
    }

    @Override
    public final String toString() {
        return "TypeGeoDiscoveryPoint(lat=" + lat + ", lon=" + lon + ")";
    }
}
