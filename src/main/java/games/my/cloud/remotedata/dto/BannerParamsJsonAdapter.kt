/*
 * Converts BannerParams to and from JSON, reading both integers through one boxed-Integer adapter.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NAME_SHADOWING", "DEPRECATION", "RemoveExplicitSuperQualifier",
    "SuperClassNotInitialized", "unused")
public class BannerParamsJsonAdapter(moshi: Moshi) : JsonAdapter<BannerParams>() {
  /**
   * Index 0 is planActiveTab and index 1 is for_android, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("planActiveTab", "for_android")

  /**
   * javaObjectType requests the boxed Integer rather than primitive int, so the adapter is typed
   * Int? and serves both nullable fields.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "planActiveTab")

  public override fun fromJson(reader: JsonReader): BannerParams {
    var planActiveTab: Int? = null
    var forAndroid: Int? = null

    reader.beginObject()
    // Unknown keys are skipped with their values, a repeated key keeps its last value, and a key
    // never seen leaves its field null.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          planActiveTab = integerAdapter.fromJson(reader)
        }
        1 -> {
          forAndroid = integerAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BannerParams(
        planActiveTab = planActiveTab,
        forAndroid = forAndroid
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BannerParams?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("planActiveTab")
    integerAdapter.toJson(writer, value_.planActiveTab)
    writer.name("for_android")
    integerAdapter.toJson(writer, value_.forAndroid)
    writer.endObject()
  }

  /**
   * 34 is the exact length: 21 for the prefix, 12 for BannerParams and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BannerParams").append(')') }
}
