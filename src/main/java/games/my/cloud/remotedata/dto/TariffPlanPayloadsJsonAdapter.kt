/*
 * Converts between JSON objects and TariffPlanPayloads, where every one of the six fields is
 * optional. fromJson walks the object key by key, matching each name against options and handing
 * the value to one of four adapters that Moshi supplies at construction; keys it does not know are
 * skipped. Both payload lists share one list adapter whose elements are typed as nullable, and
 * null elements are dropped only when the result is built. toJson writes the six keys in a fixed
 * order, reusing the same adapters.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class TariffPlanPayloadsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TariffPlanPayloads>() {

    /**
     * Position in this list is the index selectName returns, so the when branches in fromJson must
     * follow this exact order; for example "order" yields 4 and "description" yields 5.
     */
    private val options = JsonReader.Options.of("lines", "linesV2", "label", "is_hide", "order", "description")

    /**
     * The declared element type is nullable, which is why the parsed lists pass through
     * filterNotNull before they reach TariffPlanPayloads.
     */
    private val nullableListOfTariffPlanPayloadNullableAnyAdapter: JsonAdapter<List<TariffPlanPayload?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TariffPlanPayload::class.javaObjectType),
            emptySet(),
            "lines",
        )

    /**
     * Shared by label and description, since both are nullable strings.
     */
    private val nullableStringNullableAnyAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.javaObjectType,
        emptySet(),
        "label",
    )

    private val nullableBooleanNullableAnyAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isHide",
    )

    private val nullableIntNullableAnyAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "order",
    )

    override fun toString(): String = "GeneratedJsonAdapter(TariffPlanPayloads)"

    override fun fromJson(reader: JsonReader): TariffPlanPayloads {
        reader.beginObject()
        var lines: List<TariffPlanPayload?>? = null
        var linesV2: List<TariffPlanPayload?>? = null
        var label: String? = null
        var isHide: Boolean? = null
        var order: Int? = null
        var description: String? = null

        while (reader.hasNext()) {
            val selectedName: Int = reader.selectName(options)
            when (selectedName) {
                0 -> lines = nullableListOfTariffPlanPayloadNullableAnyAdapter.fromJson(reader)
                1 -> linesV2 = nullableListOfTariffPlanPayloadNullableAnyAdapter.fromJson(reader)
                2 -> label = nullableStringNullableAnyAdapter.fromJson(reader)
                3 -> isHide = nullableBooleanNullableAnyAdapter.fromJson(reader)
                4 -> order = nullableIntNullableAnyAdapter.fromJson(reader)
                5 -> description = nullableStringNullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // -1 means the key is not in options; the name and its value must both be
                    // consumed, or the next selectName would land on the value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared stays null, and a repeated key keeps its last value;
        // filterNotNull removes null elements, while a null list stays null.
        return TariffPlanPayloads(
            lines = lines?.filterNotNull(),
            linesV2 = linesV2?.filterNotNull(),
            label = label,
            isHide = isHide,
            order = order,
            description = description,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TariffPlanPayloads?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lines")
        nullableListOfTariffPlanPayloadNullableAnyAdapter.toJson(writer, value_.lines)
        writer.name("linesV2")
        nullableListOfTariffPlanPayloadNullableAnyAdapter.toJson(writer, value_.linesV2)
        writer.name("label")
        nullableStringNullableAnyAdapter.toJson(writer, value_.label)
        writer.name("is_hide")
        nullableBooleanNullableAnyAdapter.toJson(writer, value_.isHide)
        writer.name("order")
        nullableIntNullableAnyAdapter.toJson(writer, value_.order)
        writer.name("description")
        nullableStringNullableAnyAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
