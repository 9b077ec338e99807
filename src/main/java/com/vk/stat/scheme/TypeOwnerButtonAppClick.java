/*
 * A click-event payload holding one int app id, which Gson maps to app_id. equals, hashCode and
 * toString are based on it.
 */
package com.vk.stat.scheme;

import com.google.gson.annotations.SerializedName;

public final class TypeOwnerButtonAppClick implements SchemeStat.TypeClick.ClickEventSupertype {
    @SerializedName("app_id")
    private int appId;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TypeOwnerButtonAppClick)) return false;

        TypeOwnerButtonAppClick other = (TypeOwnerButtonAppClick) o;
        return this.appId == other.appId;
    }

    @Override
    public final int hashCode() {
        // The hash is the id itself, so app id 7 hashes to 7.
        return Integer.hashCode(this.appId);
    }

    @Override
    public final String toString() {
        return "TypeOwnerButtonAppClick(appId=" + appId + ")";
    }
}
