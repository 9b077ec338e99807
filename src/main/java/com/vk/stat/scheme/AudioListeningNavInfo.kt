/*
 * Carries the section id of an audio listening screen in two forms: the raw sectionId, which
 * @Transient keeps out of reflective Gson output, and sectionIdBuilder, a BoundedString with a
 * maxLength(256) filter that reflective Gson writes as section_id. The nested type adapter is a
 * separate path that reads and writes section_id itself.
 */
package com.vk.stat.scheme

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import filters.StringFilters
import java.lang.reflect.Type
import com.vk.stat.scheme.BoundedString
import json.JsonHelpers
import com.google.gson.annotations.SerializedName

public class AudioListeningNavInfo(sectionId: String) {
  @Transient
  public val sectionId: String

  @SerializedName("section_id")
  private val sectionIdBuilder: BoundedString = BoundedString(StringFilters.maxLength(256))

  /**
   * Both forms are set from the same constructor argument.
   */
  init {
    this.sectionId = sectionId
    this.sectionIdBuilder.setValue(sectionId)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AudioListeningNavInfo) return false
    if (sectionId != other.sectionId) return false
    return true
  }

  /**
   * Only the raw sectionId takes part in equality and hashing; the builder is ignored.
   */
  override fun hashCode(): Int = sectionId.hashCode()

  override fun toString(): String = "AudioListeningNavInfo(sectionId=$sectionId)"

  public class AudioListeningNavInfoTypeAdapter : JsonSerializer<AudioListeningNavInfo>,
      JsonDeserializer<AudioListeningNavInfo> {
    override fun deserialize(
      json: JsonElement?,
      typeOfT: Type?,
      context: JsonDeserializationContext?,
    ): AudioListeningNavInfo {
      // The cast throws when json is null or not a JsonObject.
      json as JsonObject
      val sectionId = JsonHelpers.getString(json, "section_id")
      return AudioListeningNavInfo(sectionId)
    }

    override fun serialize(
      src: AudioListeningNavInfo,
      typeOfSrc: Type?,
      context: JsonSerializationContext?,
    ): JsonElement {
      val result = JsonObject()
      // Writes the raw sectionId, not the builder's value.
      result.addProperty("section_id", src.sectionId)
      return result
    }
  }
}
