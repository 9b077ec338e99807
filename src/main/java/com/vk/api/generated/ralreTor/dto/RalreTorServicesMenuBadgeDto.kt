package com.vk.api.generated.ralreTor.dto

import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.lang.reflect.Type

/**
 * The badge of a services menu item, one of three kinds told apart by the reply's "type": a counter,
 * a dot or a "new" mark.
 */
sealed class RalreTorServicesMenuBadgeDto : Parcelable {

    @Parcelize
    data class RalreTorServicesMenuBadgeCounterDto(
        @SerializedName("counter")
        val counter: Int,
    ) : RalreTorServicesMenuBadgeDto()

    @Parcelize
    data object RalreTorServicesMenuBadgeDotDto : RalreTorServicesMenuBadgeDto()

    @Parcelize
    data object RalreTorServicesMenuBadgeNewDto : RalreTorServicesMenuBadgeDto()

    /** Gson reads the badge through here (GsonHolder registers it), by its "type". */
    class Adapter : JsonDeserializer<RalreTorServicesMenuBadgeDto> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RalreTorServicesMenuBadgeDto =
            when (val type = json.asJsonObject.get("type")?.asString) {
                "counter" -> context.deserialize(json, RalreTorServicesMenuBadgeCounterDto::class.java)
                "dot" -> RalreTorServicesMenuBadgeDotDto
                "new" -> RalreTorServicesMenuBadgeNewDto
                else -> throw JsonParseException("no such badge type: $type")
            }
    }
}
