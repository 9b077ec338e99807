/*
 * Holds two int values that Gson maps to event_param and video_length. equals, hashCode and
 * toString all work over both values.
 */
package com.vk.stat.scheme;

import com.google.gson.annotations.SerializedName;

public final class CancelPublish {
    @SerializedName("event_param")
    private int eventParam;
    @SerializedName("video_length")
    private int videoLength;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CancelPublish)) return false;

        CancelPublish other = (CancelPublish) o;
        if (this.eventParam != other.eventParam) return false;
        return this.videoLength == other.videoLength;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.eventParam);
        // For eventParam 2 and videoLength 5, Integer.hashCode returns each value unchanged, so
        // the result is 31*2+5 = 67.
        return (31 * result) + Integer.hashCode(this.videoLength);
    }

    @Override
    public final String toString() {
        return "CancelPublish(eventParam=" + eventParam + ", videoLength=" + videoLength + ")";
    }
}
