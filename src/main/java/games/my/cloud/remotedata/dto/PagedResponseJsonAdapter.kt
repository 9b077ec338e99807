/*
 * Reads and writes PagedResponse for one element type given at construction. The constructor
 * builds a List adapter for that element type from the only entry in types. fromJson fills four
 * nullable locals, skipping unknown keys, and builds the page even when every field is missing or
 * null. toJson writes all four keys in a fixed order.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

public class PagedResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<PagedResponse<T>>() {
    init {
        // Fails fast unless exactly one type argument is supplied, because types[0] below is the
        // element type; passing two types throws with "received 2".
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("count", "next", "previous",
            "results")

    /**
     * The boxed Integer class lets a JSON null count come through as Kotlin null instead of
     * failing.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "count")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "next")

    /**
     * Parsing of each element is handed to whatever adapter Moshi returns for List of types[0].
     */
    private val listAdapter: JsonAdapter<List<T>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            types[0]), emptySet(), "results")

    public override fun fromJson(reader: JsonReader): PagedResponse<T> {
        var count: Int? = null
        var next: String? = null
        var previous: String? = null
        var results: List<T>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There are no null checks here: an absent key and an explicit null both leave the
                // field null.
                0 -> count = integerAdapter.fromJson(reader)
                1 -> next = stringAdapter.fromJson(reader)
                2 -> previous = stringAdapter.fromJson(reader)
                3 -> results = listAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PagedResponse(
            count = count,
            next = next,
            previous = previous,
            results = results
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PagedResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        integerAdapter.toJson(writer, value_.count)
        writer.name("next")
        stringAdapter.toJson(writer, value_.next)
        writer.name("previous")
        stringAdapter.toJson(writer, value_.previous)
        writer.name("results")
        listAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PagedResponse").append(')')
    }
}
