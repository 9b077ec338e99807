/*
 * Carries a single screen value under source_screen. equals compares it with ==, hashCode handles
 * null, and toString prints the value.
 */
package com.vk.stat.scheme;

import com.google.gson.annotations.SerializedName;

public final class TypeClassifiedsViewCollectionItem {
    @SerializedName("source_screen")
    private final MobileOfficialAppsCoreNavStat.EventScreen sourceScreen;

    /**
     * The no-arg constructor fixes the final field at null. A Gson without serializeNulls then
     * omits the source_screen key.
     */
    public TypeClassifiedsViewCollectionItem() {
        this.sourceScreen = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TypeClassifiedsViewCollectionItem)) return false;

        TypeClassifiedsViewCollectionItem other = (TypeClassifiedsViewCollectionItem) o;
        return this.sourceScreen == other.sourceScreen;
    }

    @Override
    public final int hashCode() {
        MobileOfficialAppsCoreNavStat.EventScreen screen = this.sourceScreen;
        // Null maps to 0, which is consistent with equals treating two nulls as equal.
        return screen == null ? 0 : screen.hashCode();
    }

    @Override
    public final String toString() {
        return "TypeClassifiedsViewCollectionItem(sourceScreen=" + sourceScreen + ")";
    }
}
