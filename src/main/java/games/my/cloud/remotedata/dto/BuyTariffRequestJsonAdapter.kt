/*
 * Converts BuyTariffRequest to and from a JSON object keyed force_update, promocode and
 * partner_slug. fromJson accepts the keys in any order, clears one mask bit for each key it sees
 * and skips unknown keys. If any key never appeared, it builds the object through Kotlin's
 * default-argument constructor, which it looks up by reflection and caches, so those parameters
 * take their defaults. toJson writes all three keys in a fixed order.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuyTariffRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BuyTariffRequest>() {
    /**
     * The position in this list is what selectName returns, so the when branches and the mask bits
     * 0b001, 0b010 and 0b100 must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "force_update",
        "promocode",
        "partner_slug"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "forceUpdate")

    /**
     * Nullable String adapter shared by promocode and partner_slug, so a JSON null there is kept
     * as null instead of being rejected.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "promocode")

    @Volatile
    private var constructorRef: Constructor<BuyTariffRequest>? = null

    override fun fromJson(reader: JsonReader): BuyTariffRequest {
        var forceUpdate = false
        var promocode: String? = null
        var partnerSlug: String? = null
        // Each bit still set marks a parameter that falls back to its default value.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    forceUpdate = booleanAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("forceUpdate", "force_update", reader)
                    }
                    mask = mask and 0b001.inv()
                }
                1 -> {
                    promocode = stringAdapter.fromJson(reader)
                    mask = mask and 0b010.inv()
                }
                2 -> {
                    partnerSlug = stringAdapter.fromJson(reader)
                    mask = mask and 0b100.inv()
                }
                -1 -> {
                    // selectName returned -1 without consuming the unknown name, so both the name
                    // and its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: reading all three keys gives -1 and ~1 and ~2 and ~4 = -8, which equals ~0b111,
        // so the direct constructor runs. Reading only force_update leaves -2, so the reflective
        // branch runs.
        if (mask == 0b111.inv()) {
            return BuyTariffRequest(
                forceUpdate = forceUpdate,
                promocode = promocode,
                partnerSlug = partnerSlug
            )
        } else {
            val constructor = constructorRef ?: BuyTariffRequest::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return constructor.newInstance(forceUpdate, promocode, partnerSlug, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BuyTariffRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("force_update")
        booleanAdapter.toJson(writer, value.forceUpdate)
        writer.name("promocode")
        stringAdapter.toJson(writer, value.promocode)
        writer.name("partner_slug")
        stringAdapter.toJson(writer, value.partnerSlug)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(BuyTariffRequest)")
    }
}
