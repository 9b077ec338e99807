/*
 * Converts CardActiveRequest to and from a JSON object with the single key is_active, skipping any
 * other keys on read. When is_active is absent, fromJson goes through the reflective
 * default-argument constructor so that the declared default applies.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardActiveRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardActiveRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_active")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isActive")

    @Volatile
    private var constructorRef: Constructor<CardActiveRequest>? = null

    override fun fromJson(reader: JsonReader): CardActiveRequest {
        // Placeholder only: when is_active is absent, the mask tells the constructor to ignore
        // this false and use its default of true.
        var isActive = false
        // A bit still set marks a parameter that falls back to its default value.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isActive = booleanAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("isActive", "is_active", reader)
                    }
                    mask = mask and 0b1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"is_active": false} leaves -1 and ~1 = -2 = ~0b1, so the direct constructor
        // runs. {} keeps -1, so the reflective one builds isActive = true.
        if (mask == 0b1.inv()) {
            return CardActiveRequest(
                isActive = isActive,
            )
        } else {
            // The constructor is looked up once and cached in constructorRef. It takes the
            // Boolean, the mask and a marker argument passed as null.
            val constructor = constructorRef ?: CardActiveRequest::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            return constructor.newInstance(isActive, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CardActiveRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("is_active")
        booleanAdapter.toJson(writer, value.isActive)
        writer.endObject()
    }

    /**
     * The capacity 39 equals the length of the appended text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(CardActiveRequest)")
    }
}
