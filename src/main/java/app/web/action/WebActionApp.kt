/*
 * Value object for an action that names an app by id with optional context. It renders to JSON and
 * writes to a Serializer stream, and CREATOR reads it back in the same order.
 */
package app.web.action

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType
import org.json.JSONObject

class WebActionApp(

    val appId: Int,

    val appContext: String?

) : WebAction() {

    /**
     * This only touches the WebStickerType companion, which forces it to be initialized when this
     * object is built.
     */
    init {
        WebStickerType.Companion
    }

    companion object {

        @JvmField
        val CREATOR = object : Serializer.Creator<WebActionApp> {

            // The read order must match serializeTo: appId as an int, then appContext as a string.
            override fun createFromSerializer(s: Serializer): WebActionApp = WebActionApp(
                appId = s.readInt(),
                appContext = s.readString()
            )

            override fun newArray(i: Int): Array<WebActionApp?> = arrayOfNulls(i)
        }
    }

    override fun toJson(): JSONObject = JSONObject().apply {
        put("app_id", appId)
        // With a null appContext, put removes the key, so the JSON then holds only app_id.
        put("app_context", appContext)
    }

    override fun serializeTo(serializer: Serializer) {
        with(serializer) {
            writeInt(appId)
            writeString(appContext)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebActionApp) return false
        if (appId != other.appId) return false
        if (appContext != other.appContext) return false
        return true
    }

    override fun hashCode(): Int {
        // For appId 5 and a null appContext, the result is 31 * 5 + 0 = 155.
        var result = appId.hashCode()
        result = 31 * result + (appContext?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WebActionApp(appId=$appId, appContext=$appContext)"
    }
}
