/*
 * Holds one long owner id that Gson maps to owner_id. equals, hashCode and toString all work on
 * that value.
 */
package com.vk.stat.scheme;

import com.google.gson.annotations.SerializedName;

public final class TypeClassifiedsNewPostOnboardingClickItem {
    @SerializedName("owner_id")
    private long ownerId;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TypeClassifiedsNewPostOnboardingClickItem)) return false;

        TypeClassifiedsNewPostOnboardingClickItem other = (TypeClassifiedsNewPostOnboardingClickItem) o;
        return this.ownerId == other.ownerId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high 32 bits into the low 32 bits, so an id of 5 hashes to 5 ^ 0
        // = 5.
        return Long.hashCode(this.ownerId);
    }

    @Override
    public final String toString() {
        return "TypeClassifiedsNewPostOnboardingClickItem(ownerId=" + ownerId + ")";
    }
}
