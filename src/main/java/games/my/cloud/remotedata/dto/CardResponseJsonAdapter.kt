/*
 * Converts CardResponse to and from a JSON object with the keys pk, exp_date, card_number,
 * is_active and payment_system. fromJson fills one local per key, skips unknown keys and then
 * builds the object directly. It needs no default-argument path because no parameter has a
 * default. Only pk is checked: it must be present and non-null.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CardResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pk",
        "exp_date",
        "card_number",
        "is_active",
        "payment_system"
    )

    /**
     * Used only for pk; fromJson rejects a null result with unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "expiration")

    /**
     * Boxed Boolean type, so a JSON null for is_active is read as null instead of failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActive")

    override fun fromJson(reader: JsonReader): CardResponse {
        var id: String? = null
        var expiration: String? = null
        var endNumber: String? = null
        var isActive: Boolean? = null
        var paymentSystem: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("id", "pk", reader)
                    }
                }
                1 -> {
                    // An absent or null exp_date, card_number or payment_system leaves its local
                    // null, and the constructor accepts that.
                    expiration = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    endNumber = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    isActive = booleanAdapter.fromJson(reader)
                }
                4 -> {
                    paymentSystem = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If pk appears several times, the last value wins, since each read overwrites id.
        return CardResponse(
            id = id ?: throw Util.missingProperty("id", "pk", reader),
            expiration = expiration,
            endNumber = endNumber,
            isActive = isActive,
            paymentSystem = paymentSystem
        )
    }

    override fun toJson(writer: JsonWriter, value: CardResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All five keys are written in this fixed order. Whether null fields appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("pk")
        stringAdapter.toJson(writer, value.id)
        writer.name("exp_date")
        nullableStringAdapter.toJson(writer, value.expiration)
        writer.name("card_number")
        nullableStringAdapter.toJson(writer, value.endNumber)
        writer.name("is_active")
        booleanAdapter.toJson(writer, value.isActive)
        writer.name("payment_system")
        nullableStringAdapter.toJson(writer, value.paymentSystem)
        writer.endObject()
    }

    /**
     * The capacity 34 is the length of the appended text.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(CardResponse)")
    }
}
