/*
 * Gson model holding two optional tag-event objects, read from photo_tags_common_event and
 * photo_tags_detailed_event and compared by value.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

class PhotoTagsEvent {
    /**
     * No code here assigns these fields after their null defaults, so only Gson reflection fills
     * them.
     */
    @SerializedName("photo_tags_common_event")
    private val photoTagsCommonEvent: MobileOfficialAppsConPhotosStat.PhotoTagsCommonEvent? = null

    @SerializedName("photo_tags_detailed_event")
    private val photoTagsDetailedEvent: MobileOfficialAppsConPhotosStat.PhotoTagsDetailedEvent? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoTagsEvent) return false
        return photoTagsCommonEvent == other.photoTagsCommonEvent &&
            photoTagsDetailedEvent == other.photoTagsDetailedEvent
    }

    override fun hashCode(): Int {
        // A null field counts as 0 and each step multiplies by 31. With only the detailed event
        // set, the result is 0*31 plus that event's own hash code.
        var result = photoTagsCommonEvent?.hashCode() ?: 0
        result = result * 31 + (photoTagsDetailedEvent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PhotoTagsEvent(photoTagsCommonEvent=$photoTagsCommonEvent, photoTagsDetailedEvent=$photoTagsDetailedEvent)"
}
