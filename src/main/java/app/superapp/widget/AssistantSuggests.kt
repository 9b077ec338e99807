/*
 * Describes one suggestion entry whose fields are all optional, filled from JSON through Gson and
 * passed between components as a Parcel. Nullable Int and Boolean fields are written as a presence
 * flag plus a value, strings are written directly, and createFromParcel reads everything back in
 * exactly the write order.
 */
package app.superapp.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Блок с подсказками
 *
 * @param id Идентификатор
 * @param text Текст
 * @param payload Данные
 * @param callbackData Данные обратного вызова
 * @param type Тип
 * @param event Событие
 */
data class AssistantSuggests(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("payload")
    val payload: String? = null,
    @SerializedName("callback_data")
    val callbackData: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("event")
    val event: String? = null,
    @SerializedName("is_promo")
    val isPromo: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SuperAppWidgetAssistantSuggestsDto(id=$id, text=$text, payload=$payload, " +
            "callbackData=$callbackData, type=$type, event=$event, isPromo=$isPromo)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // A null id writes just 0, while an id of 7 writes 1 and then 7.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeString(text)
            writeString(payload)
            writeString(callbackData)
            writeString(type)
            writeString(event)
            // When present, the Boolean takes two ints: true writes 1 then 1, false writes 1 then
            // 0, and null writes a single 0.
            if (isPromo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isPromo) 1 else 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssistantSuggests> = object :
            Parcelable.Creator<AssistantSuggests> {
            override fun createFromParcel(source: Parcel): AssistantSuggests {
                // Arguments run left to right, so each read takes the next value in write order.
                // For isPromo false, the flag 1 is not 0, and the next int, 0, compared with != 0
                // gives false.
                return AssistantSuggests(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AssistantSuggests?> {
                return arrayOfNulls(size)
            }
        }
    }

}
