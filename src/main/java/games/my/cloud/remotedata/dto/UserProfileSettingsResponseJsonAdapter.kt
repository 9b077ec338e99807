/*
 * Converts UserProfileSettingsResponse to and from a JSON object with a single key,
 * newsletter_consent. fromJson matches key names against a prepared options table and passes the
 * value to a nullable Boolean adapter taken from the Moshi instance. toJson writes that same key
 * back.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserProfileSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserProfileSettingsResponse>() {

  /**
   * There is only one name, so selectName returns 0 for it and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("newsletter_consent")

  private val newsletterConsentAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "newsletterConsent")

  override fun fromJson(reader: JsonReader): UserProfileSettingsResponse {
    // Stays null when the key never appears.
    var newsletterConsent: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          newsletterConsent = newsletterConsentAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserProfileSettingsResponse(newsletterConsent = newsletterConsent)
  }

  override fun toJson(writer: JsonWriter, value_: UserProfileSettingsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("newsletter_consent")
    newsletterConsentAdapter.toJson(writer, value_.newsletterConsent)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UserProfileSettingsResponse").append(')')
      }
}
