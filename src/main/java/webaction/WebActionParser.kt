package webaction

import app.web.action.WebAction
import app.web.action.WebActionApp
import app.web.action.WebActionHashtag
import app.web.action.WebActionLink
import com.vk.superapp.api.dto.story.WebStickerType
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads a story sticker's action: its "action_type" names the kind, its "action" object holds the
 * fields under the names each action's toJson writes.
 */
object WebActionParser {
    fun parse(json: JSONObject): WebAction {
        val type = json.getString("action_type")
        val action = json.getJSONObject("action")
        return when (WebStickerType.fromValue(type)) {
            WebStickerType.LINK -> WebActionLink(
                action.getString("link"),
                action.optString("tooltip_text_key", null),
                action.optString("text", null),
                action.optString("style", null),
            )
            WebStickerType.HASHTAG -> WebActionHashtag(action.getString("hashtag"), action.optString("style", null))
            WebStickerType.APP -> WebActionApp(action.getInt("app_id"), action.optString("app_context", null))
            null -> throw JSONException("Not supported action type $type")
        }
    }
}
