/*
 * A click-event payload holding one notice-type value under notice_type. equals compares it with
 * ==, hashCode is null-safe, and toString prints it.
 */
package com.vk.stat.scheme;

import com.google.gson.annotations.SerializedName;

/**
 * Implementing ClickEventSupertype lets an instance be used where that click payload type is
 * expected.
 */
public final class TypeLegalNoticeClick implements SchemeStat.TypeClick.ClickEventSupertype {
    @SerializedName("notice_type")
    private SchemeStat.LegalNoticeType noticeType;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TypeLegalNoticeClick)) return false;

        TypeLegalNoticeClick other = (TypeLegalNoticeClick) o;
        // Two instances whose noticeType is null are equal here.
        return this.noticeType == other.noticeType;
    }

    @Override
    public final int hashCode() {
        // A null noticeType hashes to 0.
        // equals compares references only.
        return this.noticeType == null ? 0 : this.noticeType.hashCode();
    }

    @Override
    public final String toString() {
        return "TypeLegalNoticeClick(noticeType=" + noticeType + ")";
    }
}
