/*
 * Wraps a raw string that is validated when constructed and compared by value. It also supplies a
 * Gson adapter that reads the wrapper from a plain JSON string and writes it back as one.
 */
package app.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import validation.Validators

class JsonStringDto(
    val rawValue: String
) {
    /**
     * Every instance passes through Validators.validate, including those built by Adapter2 while
     * deserializing.
     */
    init {
        Validators.validate(rawValue)
    }

    override fun equals(other: Any?): Boolean =
        when {
            other === this -> true
            other is JsonStringDto -> rawValue == other.rawValue
            else -> false
        }

    override fun hashCode(): Int = rawValue.hashCode()

    override fun toString(): String = "JsonStringDto(rawValue=$rawValue)"

    class Adapter2 : JsonDeserializer<JsonStringDto>, JsonSerializer<JsonStringDto> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): JsonStringDto {
            // Gson's asString throws for a JSON object or array; a numeric primitive comes back in
            // its string form.
            val value = json.asString
            return JsonStringDto(value)
        }

        override fun serialize(
            src: JsonStringDto,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement {
            // Writes the raw string unchanged, so serializing and then deserializing yields an
            // equal object.
            return JsonPrimitive(src.rawValue)
        }
    }
}
