package app.search

import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseBoolIntDto

/**
 * A search reply as the API sends it: the found items' ids, how many there are in all, and whether
 * the asker may use them.
 */
data class AppsSearchResponseDto(
    @SerializedName("ids")
    val ids: List<Int>? = null,
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("allowed")
    val allowed: BaseBoolIntDto? = null,
)
