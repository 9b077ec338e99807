/*
 * Reads and writes GetSettingsResponse as a JSON object whose only recognised key is
 * is_initial_quest_for_mobile_enabled, mapped to isInitialQuestEnabled. The boolean adapter is
 * built once from the Moshi instance and shared by both directions. Unrecognised keys are skipped,
 * so extra server fields do not break parsing.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.internal.Util
import text.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetSettingsResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("is_initial_quest_for_mobile_enabled")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "isInitialQuestEnabled",
    )

    override fun fromJson(reader: JsonReader): GetSettingsResponse {
        reader.beginObject()
        // Kept nullable so that after the loop null means the key never appeared; for example
        // {"x":1} reads nothing and ends in missingProperty.
        var isInitialQuestEnabled: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isInitialQuestEnabled = booleanAdapter.fromJson(reader)
                    // A JSON null for the key is rejected at once, and the error names both the
                    // Kotlin property and the JSON key.
                    if (isInitialQuestEnabled
                        == null
                    ) {
                        throw Util.unexpectedNull(
                            "isInitialQuestEnabled",
                            "is_initial_quest_for_mobile_enabled",
                            reader,
                        )
                    }
                }
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (isInitialQuestEnabled == null) throw Util.missingProperty(
            "isInitialQuestEnabled",
            "is_initial_quest_for_mobile_enabled",
            reader,
        )
        return GetSettingsResponse(isInitialQuestEnabled)
    }

    override fun toJson(writer: JsonWriter, value: GetSettingsResponse?) {
        // Only non-null values are accepted; a nullable field of this type needs the nullSafe()
        // wrapper the message names.
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("is_initial_quest_for_mobile_enabled")
        booleanAdapter.toJson(writer, value.isInitialQuestEnabled)
        writer.endObject()
    }

    override fun toString(): String = Strings.build(
        41,
        "GeneratedJsonAdapter(GetSettingsResponse)",
        "toString(...)",
    )
}
