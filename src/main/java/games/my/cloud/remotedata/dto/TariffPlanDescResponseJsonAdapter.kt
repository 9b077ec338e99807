/*
 * Moshi adapter that turns a JSON object into a TariffPlanDescResponse and back. Reading walks the
 * object key by key, matches each name against options, stores the decoded value in a local and
 * skips anything unknown. The response is only constructed once the object is closed, and that is
 * when the five required values are checked. Writing emits all twelve keys in constructor order,
 * and several delegate adapters are shared between properties of the same type.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TariffPlanDescResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TariffPlanDescResponse>() {

    /**
     * Indices 0 to 11 here correspond to the when branches in fromJson, so inserting or reordering
     * a name means renumbering those branches.
     */
    private val options =
        JsonReader.Options.of(
            "id",
            "name",
            "included_minutes",
            "pk_plan",
            "price",
            "discount",
            "prolongation_discount",
            "plan_family",
            "days",
            "is_final_price",
            "plan_type",
            "slug",
        )

    /**
     * Used for the three required integers id, days and planType.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )

    /**
     * Used for the required strings name and planFamily.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * Requested with the boxed Integer type so that a JSON null for included_minutes can come back
     * as null.
     */
    private val intNullableAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "includedMinutes"
    )

    /**
     * Shared by the optional strings pk_plan, price and slug.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "pk_plan"
    )

    /**
     * Decodes both discount and prolongation_discount; either may be null.
     */
    private val discountAdapter: JsonAdapter<PlanDiscountResponse?> = moshi.adapter(
        PlanDiscountResponse::class.java,
        emptySet(),
        "discount"
    )

    /**
     * Uses the boxed Boolean type so that is_final_price may be null.
     */
    private val isFinalAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "is_final_price"
    )

    override fun toString(): String = "GeneratedJsonAdapter(TariffPlanDescResponse)"

    override fun fromJson(reader: JsonReader): TariffPlanDescResponse {
        var id: Int? = null
        var name: String? = null
        var includedMinutes: Int? = null
        var pkPlan: String? = null
        var price: String? = null
        var discount: PlanDiscountResponse? = null
        var prolongation: PlanDiscountResponse? = null
        var planFamily: String? = null
        var days: Int? = null
        var isFinalPrice: Boolean? = null
        var planType: Int? = null
        var slug: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the value read earlier. For the required keys, a JSON null
            // fails at once through unexpectedNull instead of waiting for the missing-property
            // check.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> includedMinutes = intNullableAdapter.fromJson(reader)
                3 -> pkPlan = nullableStringAdapter.fromJson(reader)
                4 -> price = nullableStringAdapter.fromJson(reader)
                5 -> discount = discountAdapter.fromJson(reader)
                6 -> prolongation = discountAdapter.fromJson(reader)
                7 -> planFamily = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("planFamily", "plan_family", reader)
                8 -> days = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("days", "days", reader)
                9 -> isFinalPrice = isFinalAdapter.fromJson(reader)
                10 -> planType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("planType", "plan_type", reader)
                11 -> slug = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Any key not listed in options is dropped along with its whole value,
                    // including nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required values are checked in constructor order, so if several are absent the error
        // names the first missing one of id, name, planFamily, days and planType. For example, an
        // object with only id and days fails on name.
        return TariffPlanDescResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            includedMinutes = includedMinutes,
            pk_plan = pkPlan,
            price = price,
            discount = discount,
            prolongation_discount = prolongation,
            planFamily = planFamily ?: throw Util.missingProperty("planFamily", "plan_family", reader),
            days = days ?: throw Util.missingProperty("days", "days", reader),
            is_final_price = isFinalPrice,
            planType = planType ?: throw Util.missingProperty("planType", "plan_type", reader),
            slug = slug,
        )
    }

    /**
     * Null values of the optional properties are passed to their adapters; whether those keys
     * appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: TariffPlanDescResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("included_minutes")
        intNullableAdapter.toJson(writer, value.includedMinutes)
        writer.name("pk_plan")
        nullableStringAdapter.toJson(writer, value.pk_plan)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value.price)
        writer.name("discount")
        discountAdapter.toJson(writer, value.discount)
        writer.name("prolongation_discount")
        discountAdapter.toJson(writer, value.prolongation_discount)
        writer.name("plan_family")
        stringAdapter.toJson(writer, value.planFamily)
        writer.name("days")
        intAdapter.toJson(writer, value.days)
        writer.name("is_final_price")
        isFinalAdapter.toJson(writer, value.is_final_price)
        writer.name("plan_type")
        intAdapter.toJson(writer, value.planType)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.endObject()
    }
}
