/*
 * Converts UserProfilePlanResponse to and from a JSON object of eight optional keys, three of
 * which hold structured values. Scalars go through shared Int and String adapters. The nested
 * "prolongation_discount" and "params" objects and the "overlimits" array go to adapters that
 * Moshi resolves once in the constructor and that are reused on every call. fromJson gathers
 * values into locals, skips unknown keys and builds the plan after the closing brace, with null
 * for anything absent. toJson writes all eight keys in option order.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserProfilePlanResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserProfilePlanResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "pk_plan", "price",
            "prolongation_discount", "slug", "overlimits", "params")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * The nested object, for example {"price":"99"}, is parsed in full by whatever adapter Moshi
     * supplies for UserProfileProlongationDiscount.
     */
    private val prolongationDiscountAdapter: JsonAdapter<UserProfileProlongationDiscount?> =
            moshi.adapter(UserProfileProlongationDiscount::class.java, emptySet(), "prolongationDiscount")
    /**
     * Types.newParameterizedType builds the runtime type List<Integer>, so a JSON array like [10,
     * 20] becomes a List<Int> of 10 and 20. The element type is boxed because a generic list
     * cannot hold primitive ints.
     */
    private val overlimitsAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Int::class.javaObjectType), emptySet(), "overlimits")
    private val paramsAdapter: JsonAdapter<UserProfileParamsResponse?> =
            moshi.adapter(UserProfileParamsResponse::class.java, emptySet(), "params")
    override fun toString(): String = "GeneratedJsonAdapter(UserProfilePlanResponse)"

    override fun fromJson(reader: JsonReader): UserProfilePlanResponse {
        var id: Int? = null
        var name: String? = null
        var pkPlan: String? = null
        var price: String? = null
        var prolongationDiscount: UserProfileProlongationDiscount? = null
        var slug: String? = null
        var overlimits: List<Int>? = null
        var params: UserProfileParamsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                // The JSON key "pk_plan" is read into pkPlan and later passed to the constructor
                // parameter that carries the key's own name.
                2 -> pkPlan = stringAdapter.fromJson(reader)
                3 -> price = stringAdapter.fromJson(reader)
                4 -> prolongationDiscount = prolongationDiscountAdapter.fromJson(reader)
                5 -> slug = stringAdapter.fromJson(reader)
                6 -> overlimits = overlimitsAdapter.fromJson(reader)
                7 -> params = paramsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No key is required, so an empty object {} builds a plan with all eight properties null.
        return UserProfilePlanResponse(
            id = id,
            name = name,
            pk_plan = pkPlan,
            price = price,
            prolongationDiscount = prolongationDiscount,
            slug = slug,
            overlimits = overlimits,
            params = params
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserProfilePlanResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("pk_plan")
        stringAdapter.toJson(writer, value_.pk_plan)
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("prolongation_discount")
        prolongationDiscountAdapter.toJson(writer, value_.prolongationDiscount)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("overlimits")
        overlimitsAdapter.toJson(writer, value_.overlimits)
        writer.name("params")
        paramsAdapter.toJson(writer, value_.params)
        writer.endObject()
    }
}
