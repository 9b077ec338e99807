/*
 * Payload identifying a sticker on a story by owner, story and sticker ids, all required Ints,
 * with a request id and an optional access key; withDefaults restores a null request id and
 * validate rejects one.
 */
package app.bridge.params

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsParsedPayload

data class StickerStoryParams(
  @SerializedName("story_owner_id")
  val storyOwnerId: Int,
  @SerializedName("story_id")
  val storyId: Int,
  @SerializedName("sticker_id")
  val stickerId: Int,
  @SerializedName("request_id")
  val requestId: String = "default_request_id",
  @SerializedName("access_key")
  val accessKey: String? = null,
) : JsParsedPayload {
  override fun toString(): String =
    "Parameters(storyOwnerId=$storyOwnerId, storyId=$storyId, stickerId=$stickerId, requestId=$requestId, accessKey=$accessKey)"

  companion object {
    fun withDefaults(params: StickerStoryParams): StickerStoryParams {
      if (params.requestId != null) {
        return params
      }
      // accessKey can follow the named requestId argument only because it stays in its own fifth
      // position.
      return StickerStoryParams(params.storyOwnerId, params.storyId, params.stickerId, requestId = "default_request_id", params.accessKey)
    }
    fun validate(params: StickerStoryParams) {
      requireNotNull(params.requestId) { "Value of non-nullable member requestId cannot be\n                        null" }
    }
  }
}
