package com.vk.api.generated.ralreTor.dto

import android.os.Parcelable
import app.superapp.widget.BadgeInfoDto
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.lang.reflect.Type

/**
 * What marking a badge as clicked leaves, told apart by the reply's "type": the showcase menu's
 * badge info, or the services menu's badge.
 */
sealed class RalreTorMarkBadgeAsClickedDataDto : Parcelable {

    @Parcelize
    data class RalreTorMarkBadgeAsClickedShowcaseMenuDataDto(
        @SerializedName("badge_info")
        val badgeInfo: BadgeInfoDto? = null,
    ) : RalreTorMarkBadgeAsClickedDataDto()

    @Parcelize
    data class RalreTorMarkBadgeAsClickedServicesMenuDataDto(
        @SerializedName("badge")
        val badge: RalreTorServicesMenuBadgeDto? = null,
    ) : RalreTorMarkBadgeAsClickedDataDto()

    /** Gson reads this part through here (GsonHolder registers it), by its "type". */
    class Adapter : JsonDeserializer<RalreTorMarkBadgeAsClickedDataDto> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RalreTorMarkBadgeAsClickedDataDto =
            when (val type = json.asJsonObject.get("type")?.asString) {
                "showcase_menu" -> context.deserialize(json, RalreTorMarkBadgeAsClickedShowcaseMenuDataDto::class.java)
                "services_menu" -> context.deserialize(json, RalreTorMarkBadgeAsClickedServicesMenuDataDto::class.java)
                else -> throw JsonParseException("no such data type: $type")
            }
    }
}
