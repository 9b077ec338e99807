/*
 * Pairs a long filter id with an int position, which Gson maps to filter_id and position. equals,
 * hashCode and toString use both values.
 */
package com.vk.stat.scheme;

import com.google.gson.annotations.SerializedName;

public final class TypeGeoDiscoveryFilterClickItem {
    @SerializedName("filter_id")
    private long filterId;
    @SerializedName("position")
    private int position;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TypeGeoDiscoveryFilterClickItem)) return false;

        TypeGeoDiscoveryFilterClickItem other = (TypeGeoDiscoveryFilterClickItem) o;
        if (this.filterId != other.filterId) return false;
        return this.position == other.position;
    }

    @Override
    public final int hashCode() {
        // For filterId 3 and position 1, the hash is 31*3+1 = 94. A filterId beyond the int range
        // is first folded by Long.hashCode.
        int result = Long.hashCode(this.filterId);
        return (31 * result) + Integer.hashCode(this.position);
    }

    @Override
    public final String toString() {
        return "TypeGeoDiscoveryFilterClickItem(filterId=" + filterId + ", position=" + position + ")";
    }
}
