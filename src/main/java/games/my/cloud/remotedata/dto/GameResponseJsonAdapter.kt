/*
 * Reads and writes GameResponse with Moshi by hand. A name table maps each JSON key to a slot
 * index, and four delegate adapters handle the Int, String, Boolean and launcher-list values.
 * fromJson fills a slot array and builds the object at the end. toJson writes the fourteen scalar
 * fields in table order and then writes launchers.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GameResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GameResponse>() {
    /**
     * Index i here is slot i in fromJson and the key written for field i in toJson, so inserting a
     * name shifts every later index.
     */
    private val names = arrayOf(
        "id", "name", "subtitle", "gc_internal_id", "description", "description_long", "age_limit",
        "genres", "publishers", "image", "is_sellable", "video_url", "gamepad_support", "maintenance",
        "launchers",
    )
    private val options: JsonReader.Options = JsonReader.Options.of(*names)

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSellable")
    private val launchersAdapter: JsonAdapter<List<GameLauncherResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, GameLauncherResponse::class.java), emptySet(), "launchers"
    )

    override fun fromJson(reader: JsonReader): GameResponse {
        // Every field is optional: absent keys and nulls stay null, unknown keys are skipped.
        val values = arrayOfNulls<Any>(names.size)
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in names, or -1 when the key is not in it. For
            // example, "is_sellable" gives 10 and goes to booleanAdapter, while "age_limit" gives
            // 6 and falls to the string branch. A key that appears twice overwrites its slot with
            // the later value.
            when (val index = reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> values[0] = intAdapter.fromJson(reader)
                // Slots 10, 12 and 13 are is_sellable, gamepad_support and maintenance.
                10, 12, 13 -> values[index] = booleanAdapter.fromJson(reader)
                14 -> values[index] = launchersAdapter.fromJson(reader)
                else -> values[index] = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return GameResponse(
            values[0] as Int?, values[1] as String?, values[2] as String?, values[3] as String?,
            values[4] as String?, values[5] as String?, values[6] as String?, values[7] as String?,
            values[8] as String?, values[9] as String?, values[10] as Boolean?, values[11] as String?,
            values[12] as Boolean?, values[13] as Boolean?, values[14] as List<GameLauncherResponse>?,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GameResponse?) {
        // A null GameResponse throws instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val fields = listOf(
            value_.id, value_.name, value_.subtitle, value_.internalGcId, value_.description,
            value_.descriptionLong, value_.ageLimit, value_.genres, value_.publishers, value_.image,
            value_.isSellable, value_.videoUrl, value_.isSupportGamePad, value_.maintenance,
        )
        writer.beginObject()
        fields.forEachIndexed { index, field ->
            writer.name(names[index])
            // The adapter is chosen by the field's runtime type. A null field of any type is
            // neither Int nor Boolean, so it goes to stringAdapter as null.
            when (field) {
                is Int -> intAdapter.toJson(writer, field)
                is Boolean -> booleanAdapter.toJson(writer, field)
                else -> stringAdapter.toJson(writer, field as String?)
            }
        }
        // launchers, names[14], is written after the loop because it needs the list adapter rather
        // than the type dispatch.
        writer.name("launchers")
        launchersAdapter.toJson(writer, value_.launchers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GameResponse)"
}
