/*
 * Converts BroadcastResponse to and from JSON. Both fields are optional, so fromJson never throws
 * for a missing key and simply leaves it null.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NAME_SHADOWING", "DEPRECATION", "RemoveExplicitSuperQualifier",
    "SuperClassNotInitialized", "unused")
public class BroadcastResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BroadcastResponse>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("broadcast_message", "show_broadcast")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * The boxed Boolean allows null, so a missing show_broadcast gives null, which stays distinct
   * from false.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isShow")

  public override fun fromJson(reader: JsonReader): BroadcastResponse {
    var message: String? = null
    var isShow: Boolean? = null

    reader.beginObject()
    // A repeated key keeps the value read last; unrecognised keys are skipped together with their
    // values.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          message = stringAdapter.fromJson(reader)
        }
        1 -> {
          isShow = booleanAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BroadcastResponse(
        message = message,
        isShow = isShow
    )
  }

  /**
   * A null response throws instead of writing JSON null; otherwise both names are written in
   * options order.
   */
  public override fun toJson(writer: JsonWriter, value_: BroadcastResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("broadcast_message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("show_broadcast")
    booleanAdapter.toJson(writer, value_.isShow)
    writer.endObject()
  }

  /**
   * 39 is the exact length: 21 for the prefix, 17 for BroadcastResponse and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BroadcastResponse").append(')') }
}
