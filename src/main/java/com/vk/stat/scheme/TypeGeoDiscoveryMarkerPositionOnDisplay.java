/*
 * Stores two floats whose Java names, displayX and displayY, differ from their JSON keys x and y.
 * toString prints the JSON-style labels.
 */
package com.vk.stat.scheme;

import com.google.gson.annotations.SerializedName;

public final class TypeGeoDiscoveryMarkerPositionOnDisplay {
    @SerializedName("x")
    private float displayX;
    @SerializedName("y")
    private float displayY;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TypeGeoDiscoveryMarkerPositionOnDisplay)) return false;

        TypeGeoDiscoveryMarkerPositionOnDisplay other = (TypeGeoDiscoveryMarkerPositionOnDisplay) o;
        // Float.compare treats NaN as equal to itself and keeps 0.0f and -0.0f distinct, in line
        // with Float.hashCode.
        if (Float.compare(this.displayX, other.displayX) != 0) return false;
        return Float.compare(this.displayY, other.displayY) == 0;
    }

    @Override
    public final int hashCode() {
        // Written as y + 31*x, this equals the usual 31*h(x) + h(y), so x is the more heavily
        // weighted field.
        return Float.hashCode(this.displayY) + (31 * Float.hashCode(this.displayX));
    }

    @Override
    public final String toString() {
        return "TypeGeoDiscoveryMarkerPositionOnDisplay(x=" + displayX + ", y=" + displayY + ")";
    }
}
