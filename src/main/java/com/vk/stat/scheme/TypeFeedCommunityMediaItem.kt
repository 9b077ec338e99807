/*
 * Click-event payload whose only, optional field is a feed item track code.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

data class TypeFeedCommunityMediaItem(
    @SerializedName("feed_item_track_code")
    val feedItemTrackCode: TypeFeedItemTrackCode? = null
) : SchemeStat.TypeClick.ClickEventSupertype
