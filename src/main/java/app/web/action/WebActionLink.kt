/*
 * Value object for a link action: a required link plus an optional tooltip text key, text and
 * style. serializeTo and CREATOR carry the four strings in one fixed order, and toJson maps them
 * to snake_case keys. equals, hashCode and toString cover every field.
 */
package app.web.action

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType
import org.json.JSONObject

/**
 * Only link is non-null, so the other three may be absent from both the stream and the JSON.
 */
class WebActionLink(

    val link: String,

    val tooltipTextKey: String?,

    val text: String?,

    val style: String?

) : WebAction() {

    init {
        WebStickerType.Companion
    }

    companion object {

        @JvmField
        val CREATOR = object : Serializer.Creator<WebActionLink> {

            // All four fields are strings read in serializeTo's write order. Reordering either side
            // silently swaps values instead of failing.
            override fun createFromSerializer(s: Serializer): WebActionLink = WebActionLink(
                link = s.readString()!!,
                tooltipTextKey = s.readString(),
                text = s.readString(),
                style = s.readString()
            )

            override fun newArray(i: Int): Array<WebActionLink?> = arrayOfNulls(i)
        }
    }

    override fun toJson(): JSONObject = JSONObject().apply {
        put("link", link)
        // put removes the key for each null optional field, so a link with only text set yields
        // just the link and text keys.
        put("tooltip_text_key", tooltipTextKey)
        put("text", text)
        put("style", style)
    }

    override fun serializeTo(serializer: Serializer) {
        with(serializer) {
            writeString(link)
            writeString(tooltipTextKey)
            writeString(text)
            writeString(style)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebActionLink) return false
        if (link != other.link) return false
        if (tooltipTextKey != other.tooltipTextKey) return false
        if (text != other.text) return false
        if (style != other.style) return false
        return true
    }

    override fun hashCode(): Int {
        var result = link.hashCode()
        result = 31 * result + (tooltipTextKey?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        // With all three optional fields null, the result is 31^3 = 29791 times the link's hash.
        result = 31 * result + (style?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WebActionLink(link=$link, tooltipTextKey=$tooltipTextKey, text=$text, style=$style)"
    }
}
