package app.json

import com.google.gson.m_2
import com.google.gson.n_2
import com.google.gson.o_2
import com.google.gson.t_2
import com.google.gson.u_2
import com.google.gson.v_2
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
        override fun a(
            json: o_2,
            context: m_2
        ): JsonStringDto {
            // The value read goes through the constructor, so it is validated like any other.
            val value = json.o()
            return JsonStringDto(value)
        }

        override fun b(
            src: JsonStringDto,
            context: u_2
        ): o_2 {
            return t_2(src.rawValue)
        }
    }
}
