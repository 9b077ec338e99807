package com.vk.stat.scheme;

import com.google.gson.annotations.SerializedName;

/**
 * Stores one long owner id, mapped to owner_id by Gson. equals, hashCode and toString depend on it
 * alone.
 */
public final class TypeClassifiedsOnboardingBlockView {
    @SerializedName("owner_id")
    private long ownerId;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TypeClassifiedsOnboardingBlockView)) return false;

        TypeClassifiedsOnboardingBlockView other = (TypeClassifiedsOnboardingBlockView) o;
        return this.ownerId == other.ownerId;
    }

    @Override
    public final int hashCode() {
        // For -1 the upper half is all ones and the shifted value is 0xFFFFFFFF. The XOR leaves
        // only upper bits set, so the int result is 0.
        return Long.hashCode(this.ownerId);
    }

    @Override
    public final String toString() {
        return "TypeClassifiedsOnboardingBlockView(ownerId=" + ownerId + ")";
    }
}
