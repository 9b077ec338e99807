/*
 * Holds four float coordinates that Gson maps to nw_lat, nw_lon, se_lat and se_lon. equals,
 * hashCode and toString all walk them in that same order.
 */
package com.vk.stat.scheme;

import com.google.gson.annotations.SerializedName;

public final class TypeGeoDiscoveryBbox {
    @SerializedName("nw_lat")
    private float nwLat;
    @SerializedName("nw_lon")
    private float nwLon;
    @SerializedName("se_lat")
    private float seLat;
    @SerializedName("se_lon")
    private float seLon;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TypeGeoDiscoveryBbox)) return false;

        TypeGeoDiscoveryBbox other = (TypeGeoDiscoveryBbox) o;
        // Float.compare is used instead of !=, so NaN equals NaN and 0.0f differs from -0.0f. This
        // matches the bit-based result of Float.hashCode.
        if (Float.compare(this.nwLat, other.nwLat) != 0) return false;
        if (Float.compare(this.nwLon, other.nwLon) != 0) return false;
        if (Float.compare(this.seLat, other.seLat) != 0) return false;
        return Float.compare(this.seLon, other.seLon) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.nwLat);
        result = (31 * result) + Float.hashCode(this.nwLon);
        result = (31 * result) + Float.hashCode(this.seLat);
        // The result is ((h1*31+h2)*31+h3)*31+h4, where each h is the float's raw bit pattern from
        // Float.hashCode.
        return (31 * result) + Float.hashCode(this.seLon);
    }

    @Override
    public final String toString() {
        return "TypeGeoDiscoveryBbox(nwLat=" + nwLat + ", nwLon=" + nwLon +
                ", seLat=" + seLat + ", seLon=" + seLon + ")";
    }
}
