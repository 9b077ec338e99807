/*
 * Converts between JSON objects and TariffPlanResponse, requiring id, name, slug and plan_type to
 * be present and non-null while the six other keys are optional. fromJson reads keys in any order
 * into local variables. It checks a required value for null as soon as it is read, and checks for
 * an absent key only after the whole object is consumed. Nested payload, discount and params
 * objects are parsed by adapters Moshi supplies at construction. toJson writes all ten keys in a
 * fixed order, using the JSON names rather than the Kotlin property names.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TariffPlanResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TariffPlanResponse>() {

    /**
     * Indexes here drive the when in fromJson: "included_minutes" is 4 and "plan_type" is 5, so
     * reordering this list without changing the branches would send values to the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "id",
        "name",
        "price",
        "slug",
        "included_minutes",
        "plan_type",
        "lines",
        "android_payload",
        "discount",
        "params",
    )

    /**
     * Primitive int adapter reused for both id and plan_type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id",
    )

    /**
     * Used for the required name and slug; price has its own adapter instance even though the
     * lookup type is the same.
     */
    private val nullableStringNullableAnyAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    private val nullableStringNullableAnyAdapter1: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "price",
    )

    private val nullableIntNullableAnyAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "minutes",
    )

    private val nullableListOfStringNullableAnyAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "lines",
    )

    private val nullableTariffPlanPayloadsNullableAnyAdapter: JsonAdapter<TariffPlanPayloads?> =
        moshi.adapter(
            TariffPlanPayloads::class.java,
            emptySet(),
            "androidPayload",
        )

    private val nullablePlanDiscountResponseNullableAnyAdapter: JsonAdapter<PlanDiscountResponse?> =
        moshi.adapter(
            PlanDiscountResponse::class.java,
            emptySet(),
            "discount",
        )

    private val nullableParamsNullableAnyAdapter: JsonAdapter<Params?> = moshi.adapter(
        Params::class.java,
        emptySet(),
        "params",
    )

    override fun toString(): String = "GeneratedJsonAdapter(TariffPlanResponse)"

    override fun fromJson(reader: JsonReader): TariffPlanResponse {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var price: String? = null
        var slug: String? = null
        var includedMinutes: Int? = null
        var planType: Int? = null
        var lines: List<String>? = null
        var androidPayload: TariffPlanPayloads? = null
        var discount: PlanDiscountResponse? = null
        var params: Params? = null

        while (reader.hasNext()) {
            val selectedName: Int = reader.selectName(options)
            when (selectedName) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A JSON null for id fails here with unexpectedNull, which names both the
                    // property and the JSON key, before the rest of the object is read.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    name = nullableStringNullableAnyAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                // price may be null or absent; no check is made.
                2 -> price = nullableStringNullableAnyAdapter1.fromJson(reader)
                3 -> {
                    slug = nullableStringNullableAnyAdapter.fromJson(reader)
                    if (slug == null) {
                        throw Util.unexpectedNull("slug", "slug", reader)
                    }
                }

                4 -> includedMinutes = nullableIntNullableAnyAdapter.fromJson(reader)
                5 -> {
                    planType = intAdapter.fromJson(reader)
                    if (planType == null) {
                        // Reports the Kotlin name type together with the JSON key plan_type, so
                        // the error message shows both.
                        throw Util.unexpectedNull("type", "plan_type", reader)
                    }
                }

                6 -> lines = nullableListOfStringNullableAnyAdapter.fromJson(reader)
                // Delegates the whole nested object, so the nested adapter handles that object's
                // own missing or unknown keys.
                7 -> androidPayload = nullableTariffPlanPayloadsNullableAnyAdapter.fromJson(reader)
                8 -> discount = nullablePlanDiscountResponseNullableAnyAdapter.fromJson(reader)
                9 -> params = nullableParamsNullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed name and value together, so parsing continues at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent required key is reported here with missingProperty, which is separate from the
        // unexpectedNull raised for an explicit null. For example, {"id":1,"name":"a","slug":"b"}
        // passes id, name and slug but fails on type.
        return TariffPlanResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            price = price,
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            minutes = includedMinutes,
            type = planType ?: throw Util.missingProperty("type", "plan_type", reader),
            lines = lines,
            androidPayload = androidPayload,
            discount = discount,
            params = params,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TariffPlanResponse?) {
        // Only a non-null value can be written; callers that want null output must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("name")
        nullableStringNullableAnyAdapter.toJson(writer, value_.name)

        writer.name("price")
        nullableStringNullableAnyAdapter1.toJson(writer, value_.price)

        writer.name("slug")
        nullableStringNullableAnyAdapter.toJson(writer, value_.slug)

        // Written under the JSON key included_minutes rather than minutes, so fromJson can read
        // the output back.
        writer.name("included_minutes")
        nullableIntNullableAnyAdapter.toJson(writer, value_.minutes)

        writer.name("plan_type")
        intAdapter.toJson(writer, value_.type)

        writer.name("lines")
        nullableListOfStringNullableAnyAdapter.toJson(writer, value_.lines)

        writer.name("android_payload")
        nullableTariffPlanPayloadsNullableAnyAdapter.toJson(writer, value_.androidPayload)

        writer.name("discount")
        nullablePlanDiscountResponseNullableAnyAdapter.toJson(writer, value_.discount)

        writer.name("params")
        nullableParamsNullableAnyAdapter.toJson(writer, value_.params)

        writer.endObject()
    }
}
