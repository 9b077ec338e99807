/*
 * Holds a single long owner id under the JSON key owner_id. Equality is by value, and the hash and
 * toString use that id.
 */
package com.vk.stat.scheme;

import com.google.gson.annotations.SerializedName;

public final class TypeClassifiedsOnboardingBlockHide {
    @SerializedName("owner_id")
    private long ownerId;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TypeClassifiedsOnboardingBlockHide)) return false;

        TypeClassifiedsOnboardingBlockHide other = (TypeClassifiedsOnboardingBlockHide) o;
        return this.ownerId == other.ownerId;
    }

    @Override
    public final int hashCode() {
        // An id of 2^32 + 1 has a high half of 1 and a low half of 1, so folding gives 1 ^ 1 = 0.
        return Long.hashCode(this.ownerId);
    }

    @Override
    public final String toString() {
        return "TypeClassifiedsOnboardingBlockHide(ownerId=" + ownerId + ")";
    }
}
