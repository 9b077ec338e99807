/*
 * Converts BannerRemote to and from JSON and enforces which fields are required. fromJson reads
 * keys in any order into nullable locals. It rejects an explicit null for any of the four required
 * fields as soon as it is read. After the object closes, it rejects any required field that never
 * appeared. settingsAndroid stays null when absent.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@Suppress("NAME_SHADOWING", "DEPRECATION", "RemoveExplicitSuperQualifier",
    "SuperClassNotInitialized", "unused")
public class BannerRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<BannerRemote>() {
  private val options: JsonReader.Options = JsonReader.Options.of("banner_type", "slug", "action",
      "params", "settings_android")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bannerType")

  private val bannerParamsAdapter: JsonAdapter<BannerParams> = moshi.adapter(BannerParams::class.java,
      emptySet(), "params")

  /**
   * This adapter is typed nullable, so a null settings_android value is kept rather than rejected.
   */
  private val bannerAndroidSettingsAdapter: JsonAdapter<BannerAndroidSettings?> =
      moshi.adapter(BannerAndroidSettings::class.java, emptySet(), "settingsAndroid")

  public override fun fromJson(reader: JsonReader): BannerRemote {
    var bannerType: String? = null
    var slug: String? = null
    var action: String? = null
    var params: BannerParams? = null
    var settingsAndroid: BannerAndroidSettings? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          bannerType = stringAdapter.fromJson(reader)
          // A present key with a null value fails here, inside the loop, with unexpectedNull; an
          // absent key is caught later by missingProperty.
          if (bannerType == null) {
            throw
                Util.unexpectedNull("bannerType", "banner_type", reader)
          }
        }
        1 -> {
          slug = stringAdapter.fromJson(reader)
          if (slug == null) {
            throw Util.unexpectedNull("slug", "slug", reader)
          }
        }
        2 -> {
          action = stringAdapter.fromJson(reader)
          if (action == null) {
            throw Util.unexpectedNull("action", "action", reader)
          }
        }
        3 -> {
          params = this.bannerParamsAdapter.fromJson(reader)
          if (params == null) {
            throw Util.unexpectedNull("params", "params", reader)
          }
        }
        4 -> {
          settingsAndroid = this.bannerAndroidSettingsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys outside the five options are discarded, both name and value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments are evaluated top to bottom, so the first missing required field is the one
    // reported. Input with only banner_type and action reports slug, not params.
    return BannerRemote(
        bannerType = bannerType ?: throw Util.missingProperty("bannerType",
            "banner_type", reader),
        slug = slug ?: throw Util.missingProperty("slug", "slug",
            reader),
        action = action ?: throw Util.missingProperty("action",
            "action", reader),
        params = params ?: throw Util.missingProperty("params",
            "params", reader),
        settingsAndroid = settingsAndroid
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BannerRemote?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five names are written in options order; the four required values cannot be null here
    // because BannerRemote declares them non-null.
    writer.beginObject()
    writer.name("banner_type")
    stringAdapter.toJson(writer, value_.bannerType)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("params")
    bannerParamsAdapter.toJson(writer, value_.params)
    writer.name("settings_android")
    bannerAndroidSettingsAdapter.toJson(writer, value_.settingsAndroid)
    writer.endObject()
  }

  /**
   * 34 matches the result's length: 21 for the prefix, 12 for BannerRemote and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BannerRemote").append(')') }
}
