/*
 * A click-event payload with a single boolean that Gson maps to is_on. equals, hashCode and
 * toString all depend on that one flag.
 */
package com.vk.stat.scheme;

import com.google.gson.annotations.SerializedName;

public final class TypeAutoplayTurnClick implements SchemeStat.TypeClick.ClickEventSupertype {
    @SerializedName("is_on")
    private boolean isOn;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TypeAutoplayTurnClick)) return false;

        TypeAutoplayTurnClick other = (TypeAutoplayTurnClick) o;
        return this.isOn == other.isOn;
    }

    @Override
    public final int hashCode() {
        // This gives 1231 for true and 1237 for false, so the two states never share a hash.
        return Boolean.hashCode(this.isOn);
    }

    @Override
    public final String toString() {
        return "TypeAutoplayTurnClick(isOn=" + isOn + ")";
    }
}
