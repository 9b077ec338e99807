/*
 * A click-event payload with one int, which Gson maps to video_progress_as_percentage. equals,
 * hashCode and toString use that value alone.
 */
package com.vk.stat.scheme;

import com.google.gson.annotations.SerializedName;

public final class TypeVideoDiscoveryLogoClick implements SchemeStat.TypeClick.ClickEventSupertype {
    /**
     * No range check is made here, so any int is stored and serialized as given, including
     * negatives or values above 100.
     */
    @SerializedName("video_progress_as_percentage")
    private int videoProgressAsPercentage;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TypeVideoDiscoveryLogoClick)) return false;

        TypeVideoDiscoveryLogoClick other = (TypeVideoDiscoveryLogoClick) o;
        return this.videoProgressAsPercentage == other.videoProgressAsPercentage;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.videoProgressAsPercentage);
    }

    @Override
    public final String toString() {
        return "TypeVideoDiscoveryLogoClick(videoProgressAsPercentage=" + videoProgressAsPercentage + ")";
    }
}
