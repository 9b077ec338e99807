/*
 * Reads and writes FeedbackSendRequest as a JSON object through Moshi. fromJson loops over the
 * object's names and hands each to the adapter for its type. It then requires that game_session,
 * rating and tags were seen with non-null values; only text may be absent. toJson emits the four
 * names in declaration order.
 */
package games.my.cloud.remotedata.dto

import text.Strings
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class FeedbackSendRequestJsonAdapter(moshi: Moshi) :  JsonAdapter<FeedbackSendRequest>() {
    /**
     * The indexes returned by selectName follow this order, so inserting a name means renumbering
     * the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "game_session",
        "rating",
        "tags",
        "text"
    )

    private val gameSessionAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "gameSession"
    )

    private val ratingAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet<Annotation>(),
        "rating"
    )

    /**
     * The parameterized List<String> type makes Moshi read the array's elements as strings.
     */
    private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "tags"
    )

    private val textAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text"
    )

    override fun fromJson(reader: JsonReader): FeedbackSendRequest {
        reader.beginObject()

        var gameSession: String? = null
        var rating: Int? = null
        var tags: List<String>? = null
        var text: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null for any required name throws immediately, naming both the Kotlin property
                // and the JSON key.
                0 -> gameSession = gameSessionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("gameSession", "game_session", reader)
                1 -> rating = ratingAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rating", "rating", reader)
                2 -> tags = tagsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tags", "tags", reader)
                // text accepts null, so an explicit null and a missing key both leave it null.
                3 -> text = textAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"game_session":"a","rating":5} passes the loop but fails here, because tags
        // never appeared.
        return FeedbackSendRequest(
            gameSession = gameSession ?: throw Util.missingProperty("gameSession", "game_session", reader),
            rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
            tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
            text = text
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackSendRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("game_session")
        gameSessionAdapter.toJson(writer, value_.gameSession)
        writer.name("rating")
        ratingAdapter.toJson(writer, value_.rating)
        writer.name("tags")
        // Tags are delegated to the list adapter, which writes them as a JSON array.
        this.tagsAdapter.toJson(writer, value_.tags)
        writer.name("text")
        this.textAdapter.toJson(writer, value_.text)

        writer.endObject()
    }

    override fun toString(): String {
        return Strings.build(41, "GeneratedJsonAdapter(FeedbackSendRequest)", "toString(...)")
    }
}
