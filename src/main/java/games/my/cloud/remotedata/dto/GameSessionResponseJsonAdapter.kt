/*
 * Reads and writes a GameSessionResponse as a JSON object of five string fields. The names array
 * sets both the slot each key fills when reading and the key order when writing, so names, the
 * values slots and the constructor arguments must stay in the same order. Keys outside the list
 * are skipped, a key that appears twice keeps its last value, and a missing key leaves its field
 * null.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GameSessionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GameSessionResponse>() {
    private val names = arrayOf("id", "name", "image_url", "start_time", "finish_time")
    private val options: JsonReader.Options = JsonReader.Options.of(*names)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): GameSessionResponse {
        val values = arrayOfNulls<String>(names.size)
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's position in names: "start_time" gives 3, so the value
            // goes to values[3] and then to startTime. It gives -1 for any other key.
            when (val index = reader.selectName(options)) {
                -1 -> {
                    // An unknown key needs both skips, first its name and then its value, so that
                    // the next pass starts on a name.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> values[index] = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return GameSessionResponse(values[0], values[1], values[2], values[3], values[4])
    }

    override fun toJson(writer: JsonWriter, value_: GameSessionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written under its key, in names order.
        val fields = listOf(value_.id, value_.name, value_.imageUrl, value_.startTime, value_.finishTime)
        writer.beginObject()
        fields.forEachIndexed { index, field ->
            writer.name(names[index])
            stringAdapter.toJson(writer, field)
        }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GameSessionResponse)"
}
