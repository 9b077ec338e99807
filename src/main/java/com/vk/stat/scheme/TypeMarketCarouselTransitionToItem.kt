/*
 * Gson model with three nullable fields read from block_reason, video_owner_id and video_id,
 * compared and hashed by value.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

class TypeMarketCarouselTransitionToItem {
    @SerializedName("block_reason")
    private val blockReason: MobileOfficialAppsMarketStat.TypeBlockReason? = null

    @SerializedName("video_owner_id")
    private val videoOwnerId: Long? = null

    @SerializedName("video_id")
    private val videoId: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeMarketCarouselTransitionToItem) return false
        return blockReason == other.blockReason &&
            videoOwnerId == other.videoOwnerId &&
            videoId == other.videoId
    }

    override fun hashCode(): Int {
        // A null field counts as 0 and each step multiplies by 31. With blockReason null,
        // videoOwnerId 2 and videoId 3, the steps are 0, 2, then 2*31+3 = 65.
        var result = blockReason?.hashCode() ?: 0
        result = result * 31 + (videoOwnerId?.hashCode() ?: 0)
        result = result * 31 + (videoId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TypeMarketCarouselTransitionToItem(blockReason=$blockReason, videoOwnerId=$videoOwnerId, videoId=$videoId)"
}
