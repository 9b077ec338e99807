/*
 * Converts BannerAndroidSettings to and from JSON. fromJson walks the object's keys and matches
 * each against the fixed options list. It hands each value to the adapter for that field's type
 * and collects the results in local variables, which become the constructor arguments once the
 * object closes. toJson writes the nine keys in a fixed order through the same adapters. Every
 * field is optional, so no key is checked for presence.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NAME_SHADOWING", "DEPRECATION", "RemoveExplicitSuperQualifier",
    "SuperClassNotInitialized", "unused")
public class BannerAndroidSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<BannerAndroidSettings>() {
  /**
   * The order of these names fixes the index that selectName returns and that the when branches in
   * fromJson test. For example, "tv_banner" is index 2 and sets tvBanner. Reordering one without
   * the other would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mobile_banner", "tablet_banner",
      "tv_banner", "shared_banner", "gradient_color_1", "gradient_color_2", "header", "subheader",
      "action")

  private val mobileBannerAdapter: JsonAdapter<MobileBanner> = moshi.adapter(MobileBanner::class.java, emptySet(),
      "mobileBanner")

  private val tabletBannerAdapter: JsonAdapter<TabletBanner> = moshi.adapter(TabletBanner::class.java, emptySet(),
      "tabletBanner")

  private val tvBannerAdapter: JsonAdapter<TVBanner> = moshi.adapter(TVBanner::class.java, emptySet(),
      "tvBanner")

  private val sharedBannerAdapter: JsonAdapter<SharedBanner> = moshi.adapter(SharedBanner::class.java, emptySet(),
      "sharedBanner")

  /**
   * One string adapter serves all five string fields; the label passed here names only the first
   * of them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), 
      "gradientColor1")

  /**
   * Keys may arrive in any order. A key that appears twice keeps the value read last, and a key
   * that never appears leaves its field null.
   */
  public override fun fromJson(reader: JsonReader): BannerAndroidSettings {
    var mobileBanner: MobileBanner? = null
    var tabletBanner: TabletBanner? = null
    var tvBanner: TVBanner? = null
    var sharedBanner: SharedBanner? = null
    var gradientColor1: String? = null
    var gradientColor2: String? = null
    var header: String? = null
    var subheader: String? = null
    var actionString: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          mobileBanner = this.mobileBannerAdapter.fromJson(reader)
        }
        1 -> {
          tabletBanner = this.tabletBannerAdapter.fromJson(reader)
        }
        2 -> {
          tvBanner = this.tvBannerAdapter.fromJson(reader)
        }
        3 -> {
          sharedBanner = this.sharedBannerAdapter.fromJson(reader)
        }
        4 -> {
          gradientColor1 = stringAdapter.fromJson(reader)
        }
        5 -> {
          gradientColor2 = stringAdapter.fromJson(reader)
        }
        6 -> {
          header = stringAdapter.fromJson(reader)
        }
        7 -> {
          subheader = stringAdapter.fromJson(reader)
        }
        8 -> {
          actionString = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped, or the reader would still be at the value
          // when the loop asks for the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the caller's reader is left just past this object.
    reader.endObject()
    return BannerAndroidSettings(
        mobileBanner = mobileBanner,
        tabletBanner = tabletBanner,
        tvBanner = tvBanner,
        sharedBanner = sharedBanner,
        gradientColor1 = gradientColor1,
        gradientColor2 = gradientColor2,
        header = header,
        subheader = subheader,
        actionString = actionString
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BannerAndroidSettings?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each of the nine names is written, in the same order as the options list, whatever its
    // value.
    writer.beginObject()
    writer.name("mobile_banner")
    this.mobileBannerAdapter.toJson(writer, value_.mobileBanner)
    writer.name("tablet_banner")
    this.tabletBannerAdapter.toJson(writer, value_.tabletBanner)
    writer.name("tv_banner")
    this.tvBannerAdapter.toJson(writer, value_.tvBanner)
    writer.name("shared_banner")
    this.sharedBannerAdapter.toJson(writer, value_.sharedBanner)
    writer.name("gradient_color_1")
    this.stringAdapter.toJson(writer, value_.gradientColor1)
    writer.name("gradient_color_2")
    this.stringAdapter.toJson(writer, value_.gradientColor2)
    writer.name("header")
    this.stringAdapter.toJson(writer, value_.header)
    writer.name("subheader")
    this.stringAdapter.toJson(writer, value_.subheader)
    writer.name("action")
    this.stringAdapter.toJson(writer, value_.actionString)
    writer.endObject()
  }

  /**
   * The capacity 43 is the result's exact length: 21 characters of prefix, 21 of the class name
   * and one closing parenthesis.
   */
  override fun toString(): String =
      buildString(43) {
        append("GeneratedJsonAdapter(").append("BannerAndroidSettings").append(')')
      }
}
