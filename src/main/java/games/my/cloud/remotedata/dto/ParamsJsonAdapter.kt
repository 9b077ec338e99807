/*
 * Reads and writes Params as a JSON object with one optional integer under promoPlan. fromJson
 * skips any other key and returns Params with a null promoPlan when the key is absent or null.
 * toJson always writes the promoPlan key.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Params>() {
    private val options: JsonReader.Options = JsonReader.Options.of("promoPlan")

    /**
     * The boxed Integer class lets a JSON null pass through as Kotlin null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "promoPlan")

    public override fun fromJson(reader: JsonReader): Params {
        var promoPlan: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> promoPlan = integerAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Params(
            promoPlan = promoPlan
        )
    }

    /**
     * A null Params throws; wrap this adapter with nullSafe() to allow nulls.
     */
    public override fun toJson(writer: JsonWriter, value_: Params?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("promoPlan")
        integerAdapter.toJson(writer, value_.promoPlan)
        writer.endObject()
    }

    public override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Params").append(')')
    }
}
