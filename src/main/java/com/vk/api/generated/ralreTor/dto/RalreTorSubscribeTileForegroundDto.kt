package com.vk.api.generated.ralreTor.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class RalreTorSubscribeTileForegroundDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is RalreTorSubscribeTileForegroundDto

    override fun hashCode(): Int = RalreTorSubscribeTileForegroundDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    /** Gson reads this part through here (GsonHolder registers it); its fields are not read. */
    class Adapter : JsonDeserializer<RalreTorSubscribeTileForegroundDto> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RalreTorSubscribeTileForegroundDto = RalreTorSubscribeTileForegroundDto()
    }

    companion object CREATOR : Parcelable.Creator<RalreTorSubscribeTileForegroundDto> {
        override fun createFromParcel(source: Parcel): RalreTorSubscribeTileForegroundDto = RalreTorSubscribeTileForegroundDto()

        override fun newArray(size: Int): Array<RalreTorSubscribeTileForegroundDto?> = arrayOfNulls(size)
    }
}
