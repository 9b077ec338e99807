package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

/**
 * Gson writes these private fields under their SerializedName keys; by default a null
 * feedResponseContext is left out of the JSON.
 */
data class TypeFeedLoadingTimeline(

    /**
     * контекст запроса фида
     */
    @SerializedName("feed_request_context")
    private var feedRequestContext: FeedRequestContext,

    /**
     * временной диапазон загрузки фида
     */
    @SerializedName("feed_time_range")
    private var feedTimeRange: FeedTimeRange,

    /**
     * события загрузки фида
     */
    @SerializedName("events")
    private var events: List<Any>,

    /**
     * контекст ответа фида
     */
    @SerializedName("feed_response_context")
    private var feedResponseContext: FeedResponseContext?
)
