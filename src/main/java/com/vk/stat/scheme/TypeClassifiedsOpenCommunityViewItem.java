package com.vk.stat.scheme;

import com.google.gson.annotations.SerializedName;

/**
 * Carries one long owner id under owner_id. equals compares the primitive values, and hashCode and
 * toString follow from the same field.
 */
public final class TypeClassifiedsOpenCommunityViewItem {
    @SerializedName("owner_id")
    private long ownerId;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TypeClassifiedsOpenCommunityViewItem)) return false;

        TypeClassifiedsOpenCommunityViewItem other = (TypeClassifiedsOpenCommunityViewItem) o;
        // This is a primitive comparison, so any two instances with the same id are equal
        // regardless of identity.
        return this.ownerId == other.ownerId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.ownerId);
    }

    @Override
    public final String toString() {
        return "TypeClassifiedsOpenCommunityViewItem(ownerId=" + ownerId + ")";
    }
}
