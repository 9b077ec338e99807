/*
 * Converts ActivationCodeResponse to and from a JSON object with Moshi. The keys detail, code,
 * slug, amount and plan_family map onto notFoundFlag, errors, slug, amount and planFamily. No key
 * is required, so a missing key leaves its property null, and writing emits all five keys in the
 * same order.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ActivationCodeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActivationCodeResponse>() {
  /**
   * Key order sets the index that selectName returns, so it must match the branches in fromJson: 0
   * is detail, 1 code, 2 slug, 3 amount and 4 plan_family.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("detail",
      "code", "slug", "amount", "plan_family")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "notFoundFlag")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "errors")

  /**
   * javaObjectType gives the boxed Integer type, which matches the nullable Int property.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "amount")

  override fun fromJson(reader: JsonReader): ActivationCodeResponse {
    reader.beginObject()
    var _detail: String? = null
    var _code: List<String>? = null
    var _slug: String? = null
    var _amount: Int? = null
    var _planFamily: String? = null
    // A key seen twice keeps its last value. An unknown key (-1) has both its name and its value
    // skipped, so the reader stays lined up on the next key.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _detail = stringAdapter.fromJson(reader)
        1 -> _code = listOfStringAdapter.fromJson(reader)
        2 -> _slug = stringAdapter.fromJson(reader)
        3 -> _amount = nullableIntAdapter.fromJson(reader)
        4 -> _planFamily = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActivationCodeResponse(
        notFoundFlag = _detail,
        errors = _code,
        slug = _slug,
        amount = _amount,
        planFamily = _planFamily
    )
  }

  override fun toJson(writer: JsonWriter, value: ActivationCodeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detail")
    stringAdapter.toJson(writer, value.notFoundFlag)
    writer.name("code")
    listOfStringAdapter.toJson(writer, value.errors)
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("amount")
    nullableIntAdapter.toJson(writer, value.amount)
    writer.name("plan_family")
    stringAdapter.toJson(writer, value.planFamily)
    writer.endObject()
  }

  /**
   * 44 is the exact length: a 21-character prefix, a 22-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ActivationCodeResponse").append(')') }
}
