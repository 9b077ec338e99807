/*
 * Reads and writes OfferwallRewardsResponse as a JSON object with a numeric id and two strings.
 * fromJson collects the fields into nullable locals, skipping keys it does not know, and builds
 * the response only if all three were present. toJson writes them back under the same JSON names.
 * The title and reward_type fields share one string adapter.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class OfferwallRewardsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OfferwallRewardsResponse>() {
    /**
     * The position in this list is the index selectName returns, so 0 is id, 1 is title and 2 is
     * reward_type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "reward_type")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    public override fun fromJson(reader: JsonReader): OfferwallRewardsResponse {
        var id: Long? = null
        var title: String? = null
        var rewardType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here at once; the error names both the property and
                // the key, for example rewardType and reward_type.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                2 -> rewardType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardType",
                        "reward_type", reader)
            }
        }
        reader.endObject()
        // A missing key fails only now, after endObject, so {"id": 5, "title": "x"} is read fully
        // and then throws for rewardType.
        return OfferwallRewardsResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            rewardType = rewardType ?: throw Util.missingProperty("rewardType", "reward_type",
                    reader)
        )
    }

    /**
     * A null value throws rather than writing JSON null; wrap with nullSafe() to allow nullable
     * values.
     */
    public override fun toJson(writer: JsonWriter, value_: OfferwallRewardsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("reward_type")
        stringAdapter.toJson(writer, value_.rewardType)
        writer.endObject()
    }

    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("OfferwallRewardsResponse").append(')')
    }
}
