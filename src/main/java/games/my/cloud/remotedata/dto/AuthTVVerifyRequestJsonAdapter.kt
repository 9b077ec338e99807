/*
 * Serializes AuthTVVerifyRequest as a JSON object holding one required key, token, which fills the
 * pullToken property. Unknown keys are skipped on read.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthTVVerifyRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthTVVerifyRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pullToken")

  override fun fromJson(reader: JsonReader): AuthTVVerifyRequest {
    var pullToken: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors name both the property pullToken and the JSON key token. A null value fails here;
        // a missing key fails when the object is built.
        0 -> pullToken = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("pullToken", "token", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthTVVerifyRequest(
        pullToken = pullToken
            ?: throw Util.missingProperty("pullToken", "token", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: AuthTVVerifyRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.pullToken)
    writer.endObject()
  }

  /**
   * 41 is 21 plus 19 plus 1 characters, the exact result length.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AuthTVVerifyRequest").append(')') }
}
