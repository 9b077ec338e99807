package app.web.action

import com.vk.core.serialize.Serializer
import org.json.JSONObject

/**
 * An action of a story sticker: written through the [Serializer] and given to the page as JSON.
 */
abstract class WebAction : Serializer.StreamParcelableAdapter() {
    abstract fun toJson(): JSONObject
}
