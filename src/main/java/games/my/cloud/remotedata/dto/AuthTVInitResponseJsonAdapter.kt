/*
 * Maps AuthTVInitResponse to and from a JSON object with the keys status, code, token and error,
 * all optional strings; code feeds qrCode and token feeds pullToken. One nullable string adapter
 * serves all four keys because they share a type. fromJson starts every field at null and
 * overwrites it as each known key appears, so a reply carrying only some keys still parses.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthTVInitResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthTVInitResponse>() {
  /**
   * Index order must line up with the when branches: 0 is status, 1 code, 2 token and 3 error.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "code", "token", "error")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  override fun fromJson(reader: JsonReader): AuthTVInitResponse {
    var _status: String? = null
    var _qrCode: String? = null
    var _pullToken: String? = null
    var _error: String? = null
    reader.beginObject()
    // A repeated key keeps its last value, and unknown keys are skipped name and value together.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _status = nullableStringAdapter.fromJson(reader)
        1 -> _qrCode = nullableStringAdapter.fromJson(reader)
        2 -> _pullToken = nullableStringAdapter.fromJson(reader)
        3 -> _error = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthTVInitResponse(
        status = _status,
        qrCode = _qrCode,
        pullToken = _pullToken,
        error = _error
    )
  }

  /**
   * Writes every key in a fixed order; whether a null field appears in the output depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: AuthTVInitResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.qrCode)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value.pullToken)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value.error)
    writer.endObject()
  }

  /**
   * 40 is 21 prefix characters, 18 name characters and one parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AuthTVInitResponse").append(')') }
}
