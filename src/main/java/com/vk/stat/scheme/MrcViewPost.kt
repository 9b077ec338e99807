/*
 * Describes a post view by owner id, post id and track code, with two serialization paths.
 * Reflective Gson writes ownerId and postId directly and emits track_code from trackCodeBuilder.
 * MrcViewPostTypeAdapter instead reads and writes all three keys itself, using the raw trackCode.
 * Equality and hashing use the three raw values and ignore the builder.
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

/**
 * Parameters come in the order postId, trackCode, ownerId, which differs from the field order, so
 * positional callers such as deserialize below must follow it.
 */
public class MrcViewPost(
  postId: Int,
  trackCode: String,
  ownerId: Long,
) {
  @SerializedName("owner_id")
  public val ownerId: Long

  @SerializedName("post_id")
  public val postId: Int

  /**
   * The raw string is excluded from reflective serialization. The track_code JSON name belongs to
   * the builder, which is bounded by StringFilters.maxLength(256).
   */
  @Transient
  public val trackCode: String

  @SerializedName("track_code")
  private val trackCodeBuilder: BoundedString = BoundedString(StringFilters.maxLength(256))

  init {
    this.ownerId = ownerId
    this.postId = postId
    this.trackCode = trackCode
    this.trackCodeBuilder.setValue(trackCode)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MrcViewPost) return false
    if (ownerId != other.ownerId) return false
    if (postId != other.postId) return false
    if (trackCode != other.trackCode) return false
    return true
  }

  override fun hashCode(): Int {
    // Example: ownerId = 1L hashes to 1, then postId = 2 gives 31 * 1 + 2 = 33, then trackCode "a"
    // gives 31 * 33 + 97 = 1120.
    var result = 0
    result = 31 * result + ownerId.hashCode()
    result = 31 * result + postId
    result = 31 * result + trackCode.hashCode()
    return result
  }

  override fun toString(): String = "TypeMrcViewPost(ownerId=$ownerId, postId=$postId, trackCode=$trackCode)"

  public class MrcViewPostTypeAdapter : JsonSerializer<MrcViewPost>, JsonDeserializer<MrcViewPost> {
    override fun deserialize(
      json: JsonElement?,
      typeOfT: Type?,
      context: JsonDeserializationContext?,
    ): MrcViewPost {
      // The cast throws when json is null or not a JsonObject.
      json as JsonObject
      val ownerId = JsonHelpers.getLong(json, "owner_id")
      val postId = JsonHelpers.getInt(json, "post_id")
      val trackCode = JsonHelpers.getString(json, "track_code")
      return MrcViewPost(postId, trackCode, ownerId)
    }

    override fun serialize(
      src: MrcViewPost,
      typeOfSrc: Type?,
      context: JsonSerializationContext?,
    ): JsonElement {
      val result = JsonObject()
      result.addProperty("owner_id", src.ownerId)
      result.addProperty("post_id", src.postId)
      result.addProperty("track_code", src.trackCode)
      return result
    }
  }
}
