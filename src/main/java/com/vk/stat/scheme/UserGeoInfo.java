/*
 * Pairs two long ids that Gson maps to place_id and community_id. equals, hashCode and toString
 * work over both ids.
 */
package com.vk.stat.scheme;

import com.google.gson.annotations.SerializedName;

public final class UserGeoInfo {
    @SerializedName("place_id")
    private long placeId;
    @SerializedName("community_id")
    private long communityId;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserGeoInfo)) return false;

        UserGeoInfo other = (UserGeoInfo) o;
        if (this.placeId != other.placeId) return false;
        return this.communityId == other.communityId;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.placeId);
        // For placeId 10 and communityId 2, the hash is 31*10+2 = 312.
        return (31 * result) + Long.hashCode(this.communityId);
    }

    @Override
    public final String toString() {
        return "UserGeoInfo(placeId=" + placeId + ", communityId=" + communityId + ")";
    }
}
