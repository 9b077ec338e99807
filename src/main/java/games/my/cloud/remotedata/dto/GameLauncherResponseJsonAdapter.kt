/*
 * Moves GameLauncherResponse between JSON and Kotlin with Moshi. Because every property is
 * nullable, fromJson has no required-field checks. It fills whatever names it recognises, skips
 * the rest and builds the instance from what it found. toJson writes all six names in the options
 * order, using the same three adapters.
 */
package games.my.cloud.remotedata.dto

import text.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class GameLauncherResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GameLauncherResponse>() {
    /**
     * The when branches in fromJson are keyed to these positions, from 0 for id to 5 for
     * key_price.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "launcher",
        "slug",
        "buy_link",
        "is_buyable",
        "key_price"
    )

    /**
     * Boxed object types rather than primitives let id and is_buyable hold a JSON null.
     */
    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "id"
    )

    /**
     * This String adapter also handles slug, buy_link and key_price, since all four are nullable
     * strings.
     */
    private val launcherNameAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "launcherName"
    )

    private val isBuyableAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isBuyable"
    )

    override fun fromJson(reader: JsonReader): GameLauncherResponse {
        reader.beginObject()

        var id: Int? = null
        var launcherName: String? = null
        var slug: String? = null
        var buyLink: String? = null
        var isBuyable: Boolean? = null
        var price: String? = null

        // A repeated name overwrites the earlier value, because each branch simply reassigns its
        // slot.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> launcherName = launcherNameAdapter.fromJson(reader)
                2 -> slug = launcherNameAdapter.fromJson(reader)
                3 -> buyLink = launcherNameAdapter.fromJson(reader)
                4 -> isBuyable = isBuyableAdapter.fromJson(reader)
                5 -> price = launcherNameAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader on the next
                    // property.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent field and a null field look the same here; e.g. {} and {"id":null} both give
        // all six properties null.
        return GameLauncherResponse(
            id = id,
            launcherName = launcherName,
            slug = slug,
            buyLink = buyLink,
            isBuyable = isBuyable,
            price = price
        )
    }

    override fun toJson(writer: JsonWriter, value_: GameLauncherResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties still get a name call; the writer's serializeNulls setting decides
        // whether they appear.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("launcher")
        launcherNameAdapter.toJson(writer, value_.launcherName)
        writer.name("slug")
        launcherNameAdapter.toJson(writer, value_.slug)
        writer.name("buy_link")
        launcherNameAdapter.toJson(writer, value_.buyLink)
        writer.name("is_buyable")
        isBuyableAdapter.toJson(writer, value_.isBuyable)
        writer.name("key_price")
        launcherNameAdapter.toJson(writer, value_.price)
        writer.endObject()
    }

    override fun toString(): String {
        return Strings.build(42, "GeneratedJsonAdapter(GameLauncherResponse)", "toString(...)")
    }
}
