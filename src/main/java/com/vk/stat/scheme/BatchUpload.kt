package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

/**
 * count must always be set, while throughput may stay null.
 */
data class BatchUpload(
    /**
     * Количество файлов, которые были загружены
     */
    @SerializedName("count")
    var count: Int,
    /**
     * Время загрузки пачки
     */
    @SerializedName("throughput")
    var throughput: Int? = null
)
