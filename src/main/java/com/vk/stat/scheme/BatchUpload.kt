package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * count must always be set, while throughput may stay null.
 */
data class BatchUpload(
    /**
     * Количество файлов, которые были загружены
     */
    @JsonKey("count")
    var count: Int,
    /**
     * Время загрузки пачки
     */
    @JsonKey("throughput")
    var throughput: Int? = null
)
