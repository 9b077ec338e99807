/*
 * Value object for a hashtag action with an optional style. serializeTo writes the hashtag and
 * then the style, CREATOR reads them back in that order, and toJson emits them under the hashtag
 * and style keys.
 */
package app.web.action

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType
import org.json.JSONObject

class WebActionHashtag(

    val hashtag: String,

    val style: String?

) : WebAction() {

    init {
        WebStickerType.Companion
    }

    companion object {

        @JvmField
        val CREATOR = object : Serializer.Creator<WebActionHashtag> {

            // The read order must match serializeTo: hashtag, then style.
            override fun createFromSerializer(s: Serializer): WebActionHashtag = WebActionHashtag(
                hashtag = s.readString()!!,
                style = s.readString()
            )

            override fun newArray(i: Int): Array<WebActionHashtag?> = arrayOfNulls(i)
        }
    }

    override fun toJson(): JSONObject = JSONObject().apply {
        put("hashtag", hashtag)
        // A null style removes the key, leaving only hashtag in the JSON.
        put("style", style)
    }

    override fun serializeTo(serializer: Serializer) {
        with(serializer) {
            writeString(hashtag)
            writeString(style)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebActionHashtag) return false
        if (hashtag != other.hashtag) return false
        if (style != other.style) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashtag.hashCode()
        // A null style adds nothing, so a hashtag with no style hashes to 31 times the hashtag's
        // hash.
        result = 31 * result + (style?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WebActionHashtag(hashtag=$hashtag, style=$style)"
    }
}
