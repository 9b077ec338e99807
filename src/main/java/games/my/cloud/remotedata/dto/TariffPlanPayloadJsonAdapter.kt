/*
 * Reads and writes TariffPlanPayload as a JSON object with the optional keys mainText and subText;
 * unknown keys are skipped.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TariffPlanPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<TariffPlanPayload>() {

    private val options =
        JsonReader.Options.of("mainText", "subText")

    /**
     * A single nullable String adapter serves both keys, so a JSON null in either gives null
     * rather than an error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "mainText"
    )

    override fun toString(): String = "GeneratedJsonAdapter(TariffPlanPayload)"

    override fun fromJson(reader: JsonReader): TariffPlanPayload {
        var mainText: String? = null
        var subText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mainText = stringAdapter.fromJson(reader)
                1 -> subText = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The subText value goes into the property named substring; a payload with neither key
        // yields null in both fields.
        return TariffPlanPayload(
            mainText = mainText,
            substring = subText,
        )
    }

    /**
     * Writes mainText, then subText; a null payload itself is refused rather than written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value: TariffPlanPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("mainText")
        stringAdapter.toJson(writer, value.mainText)
        writer.name("subText")
        stringAdapter.toJson(writer, value.substring)
        writer.endObject()
    }
}
