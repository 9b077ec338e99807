/*
 * Converts CodesResponse to and from JSON with the keys "detail", "error" and "data". fromJson
 * reads keys in any order and skips unknown ones. Only "data" is required, and it is decoded
 * element by element through a list adapter for CodesResponseData. An explicit null for "data"
 * fails inside the loop, while an absent key fails at construction.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CodesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CodesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("detail", "error", "data")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "notFoundFlag")

    /**
     * Built from a parameterized List<String> type, since a raw List class would lose the element
     * type.
     */
    private val listOfStringsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "errors"
    )

    /**
     * Each element of the "data" array is decoded by Moshi's adapter for CodesResponseData.
     */
    private val listOfDataAdapter: JsonAdapter<List<CodesResponseData>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CodesResponseData::class.java),
        emptySet(),
        "data"
    )

    override fun fromJson(reader: JsonReader): CodesResponse {
        var notFoundFlag: String? = null
        var errors: List<String>? = null
        var data: List<CodesResponseData>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> notFoundFlag = stringAdapter.fromJson(reader)
                1 -> errors = listOfStringsAdapter.fromJson(reader)
                // {"data":null} fails here with unexpectedNull, while {"data":[]} yields an empty
                // list and succeeds.
                2 -> data = listOfDataAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "data_",
                    "data",
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // {"detail":"x"} alone never sets data, so construction throws missingProperty; detail and
        // errors simply stay null.
        return CodesResponse(
            notFoundFlag = notFoundFlag,
            errors = errors,
            data = data ?: throw missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CodesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("detail")
        stringAdapter.toJson(writer, value.notFoundFlag)

        writer.name("error")
        listOfStringsAdapter.toJson(writer, value.errors)

        writer.name("data")
        listOfDataAdapter.toJson(writer, value.data)

        writer.endObject()
    }

    override fun toString() = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("CodesResponse")
        append(')')
    }
}
