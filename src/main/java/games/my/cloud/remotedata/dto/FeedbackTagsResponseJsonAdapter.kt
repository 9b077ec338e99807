/*
 * Parses and writes FeedbackTagsResponse objects with Moshi. The constructor fetches one adapter
 * per property type. fromJson collects values by their index in options and checks the two
 * required ones after endObject. toJson writes id, name and description in that order.
 */
package games.my.cloud.remotedata.dto

import text.Strings
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class FeedbackTagsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackTagsResponse>() {
    /**
     * Positions 0, 1 and 2 here are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description")

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )

    override fun fromJson(reader: JsonReader): FeedbackTagsResponse {
        reader.beginObject()

        var id: Int? = null
        var name: String? = null
        var description: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id and name reject an explicit JSON null at once, instead of waiting for the
                // final check.
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> description = descriptionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Names outside options are dropped together with their values, so extra
                    // fields in the input do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"id":7,"description":null} leaves name unset, so this throws a
        // missing-property error for name.
        return FeedbackTagsResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackTagsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("description")
        // description is written even when null; the writer's serializeNulls setting decides
        // whether it shows up.
        descriptionAdapter.toJson(writer, value_.description)

        writer.endObject()
    }

    override fun toString(): String {
        return Strings.build(42, "GeneratedJsonAdapter(FeedbackTagsResponse)", "toString(...)")
    }
}
