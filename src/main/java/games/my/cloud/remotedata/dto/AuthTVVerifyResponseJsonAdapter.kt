/*
 * Converts AuthTVVerifyResponse to and from a JSON object with the keys status, user_id,
 * oauth2_code and error, none of which is required. user_id goes through a boxed Long adapter and
 * the other three through one shared nullable string adapter. Reading leaves any field null whose
 * key is missing, keeps the last value of a repeated key and skips unknown keys. Writing emits the
 * four keys in the same order as the options.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthTVVerifyResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthTVVerifyResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "user_id", "oauth2_code",
      "error")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * javaObjectType gives the boxed Long, so the nullable userId is handled through the object type
   * rather than the primitive.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "userId")

  override fun fromJson(reader: JsonReader): AuthTVVerifyResponse {
    var _status: String? = null
    var _userId: Long? = null
    var _oauth2Code: String? = null
    var _error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _status = nullableStringAdapter.fromJson(reader)
        1 -> _userId = nullableLongAdapter.fromJson(reader)
        2 -> _oauth2Code = nullableStringAdapter.fromJson(reader)
        3 -> _error = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthTVVerifyResponse(
        status = _status,
        userId = _userId,
        oauth2Code = _oauth2Code,
        error = _error
    )
  }

  /**
   * Null fields are handed to the writer like any other, and its serializeNulls setting decides
   * whether they appear.
   */
  override fun toJson(writer: JsonWriter, value: AuthTVVerifyResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("user_id")
    nullableLongAdapter.toJson(writer, value.userId)
    writer.name("oauth2_code")
    nullableStringAdapter.toJson(writer, value.oauth2Code)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value.error)
    writer.endObject()
  }

  /**
   * 42 is 21 plus 20 plus 1 characters.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AuthTVVerifyResponse").append(')') }
}
