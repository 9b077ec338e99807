/*
 * Holds the same single notice_type field as TypeLegalNoticeClick but implements no supertype, so
 * it is not a ClickEventSupertype.
 */
package com.vk.stat.scheme;

import com.google.gson.annotations.SerializedName;

public final class TypeLegalNoticeView {
    @SerializedName("notice_type")
    private SchemeStat.LegalNoticeType noticeType;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TypeLegalNoticeView)) return false;

        TypeLegalNoticeView other = (TypeLegalNoticeView) o;
        // The comparison uses ==, so two null values are equal, and the 0 hash for null keeps that
        // consistent.
        return this.noticeType == other.noticeType;
    }

    @Override
    public final int hashCode() {
        // A null noticeType hashes to 0.
        return this.noticeType == null ? 0 : this.noticeType.hashCode();
    }

    @Override
    public final String toString() {
        return "TypeLegalNoticeView(noticeType=" + noticeType + ")";
    }
}
