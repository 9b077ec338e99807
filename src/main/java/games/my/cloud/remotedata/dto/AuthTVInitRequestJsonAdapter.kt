/*
 * Serializes AuthTVInitRequest as a JSON object with one required string key, target, and rebuilds
 * it from such an object, ignoring other keys.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthTVInitRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthTVInitRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("target")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "target")

  override fun fromJson(reader: JsonReader): AuthTVInitRequest {
    var target: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null target throws immediately. A target that never appears leaves the local null, and
        // that throws when the object is built.
        0 -> target = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("target", "target", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthTVInitRequest(
        target = target ?: throw Util.missingProperty("target", "target", reader)
    )
  }

  /**
   * A null value is rejected instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: AuthTVInitRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("target")
    stringAdapter.toJson(writer, value.target)
    writer.endObject()
  }

  /**
   * 39 is the 21-character prefix, the 17-character class name and ')'.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AuthTVInitRequest").append(')') }
}
