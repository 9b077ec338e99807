package app.json

import com.google.gson.JsonDeserializationContext as m_2
import com.google.gson.JsonDeserializer as n_2
import com.google.gson.JsonElement as o_2
import com.google.gson.JsonPrimitive as t_2
import com.google.gson.JsonSerializationContext as u_2
import com.google.gson.JsonSerializer as v_2
import java.lang.reflect.Type
import validation.Validators

class JsonStringDto(
    val rawValue: String
) {
    init {
        // Construction throws whenever Validators rejects rawValue, so every instance has passed
        // validation.
        Validators.validate(rawValue)
    }

    override fun equals(other: Any?): Boolean =
        when {
            other === this -> true
            other is JsonStringDto -> rawValue == other.rawValue
            else -> false
        }

    /**
     * Uses only rawValue, matching equals.
     */
    override fun hashCode(): Int = rawValue.hashCode()

    override fun toString(): String = "JsonStringDto(rawValue=$rawValue)"

    class Adapter2 : n_2<JsonStringDto>, v_2<JsonStringDto> {
        override fun deserialize(
            json: o_2,
            typeOfT: Type,
            context: m_2
        ): JsonStringDto {
            // The value read goes through the constructor, so it is validated like any other.
            val value = json.asString
            return JsonStringDto(value)
        }

        override fun serialize(
            src: JsonStringDto,
            typeOfSrc: Type,
            context: u_2
        ): o_2 {
            return t_2(src.rawValue)
        }
    }
}
