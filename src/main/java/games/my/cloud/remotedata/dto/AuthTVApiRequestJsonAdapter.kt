/*
 * Reads and writes AuthTVApiRequest as a JSON object whose only key, code, is required and
 * non-null. Any other key is skipped on read.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthTVApiRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthTVApiRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  override fun fromJson(reader: JsonReader): AuthTVApiRequest {
    var code: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for code fails at once here. An absent key is caught after the loop
      // by the missingProperty check.
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("code", "code", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthTVApiRequest(
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  /**
   * Needs a non-null value; callers that must write nulls use the nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value: AuthTVApiRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.endObject()
  }

  /**
   * 38 is a 21-character prefix, a 16-character class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AuthTVApiRequest").append(')') }
}
