/*
 * An action payload, through ActionSupertype, that holds one source-type value under source_type.
 * equals, hashCode and toString all depend on that single value.
 */
package com.vk.stat.scheme;

import com.google.gson.annotations.SerializedName;

public final class TypeVideoInAppReviewInitialAppearanceItem implements SchemeStat.TypeAction.ActionSupertype {
    @SerializedName("source_type")
    private MobileOfficialAppsVideoStat.TypeVideoInAppReviewSourceItem sourceType;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TypeVideoInAppReviewInitialAppearanceItem)) return false;

        TypeVideoInAppReviewInitialAppearanceItem other = (TypeVideoInAppReviewInitialAppearanceItem) o;
        return this.sourceType == other.sourceType;
    }

    @Override
    public final int hashCode() {
        // A null sourceType hashes to 0.
        // equals compares references and treats two nulls as equal.
        return this.sourceType == null ? 0 : this.sourceType.hashCode();
    }

    @Override
    public final String toString() {
        // The value is printed through its own toString, or as null when unset.
        return "TypeVideoInAppReviewInitialAppearanceItem(sourceType=" + sourceType + ")";
    }
}
