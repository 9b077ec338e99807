/*
 * Wraps one int poll id, mapped by Gson to poll_id, with equals, hashCode and toString built on
 * that value.
 */
package com.vk.stat.scheme;

import com.google.gson.annotations.SerializedName;

public final class TypeClipInternalNpsItem {
    @SerializedName("poll_id")
    private int pollId;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TypeClipInternalNpsItem)) return false;

        TypeClipInternalNpsItem other = (TypeClipInternalNpsItem) o;
        return this.pollId == other.pollId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so poll 42 hashes to 42.
        return Integer.hashCode(this.pollId);
    }

    @Override
    public final String toString() {
        return "TypeClipInternalNpsItem(pollId=" + pollId + ")";
    }
}
