/*
 * Holds a named scope with an optional title and description. It is built either from a JSON
 * object through parse or from a Serializer stream through CREATOR. serializeTo writes name, title
 * and description in the order CREATOR reads them.
 */
package auth.model

import com.vk.core.serialize.Serializer
import org.json.JSONException
import org.json.JSONObject

data class VkAuthAppScope internal constructor(
    val name: String,
    val title: String?,
    val description: String?,
) : Serializer.StreamParcelableAdapter() {
    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<VkAuthAppScope> = object : Serializer.Creator<VkAuthAppScope> {
            // The read order must match serializeTo. A null name fails at !!.
            override fun createFromSerializer(s: Serializer): VkAuthAppScope = with(s) {
                VkAuthAppScope(
                    name = readString()!!,
                    title = readString(),
                    description = readString()
                )
            }

            override fun newArray(size: Int): Array<VkAuthAppScope?> = arrayOfNulls(size)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parse(json: JSONObject): VkAuthAppScope {
            val description = json.optString("description")
            // A blank description is stored as null
            val nonBlankDescription = if (description.isNullOrBlank()) null else description
            // getString throws JSONException when name is missing, so a nameless scope is
            // rejected, unlike title and description.
            val name = json.getString("name")
            // Title gets no blank check, and optString returns an empty string for a missing key,
            // so parse never stores a null title.
            val title = json.optString("title")
            return VkAuthAppScope(name, title, nonBlankDescription)
        }
    }

    override fun serializeTo(s: Serializer) {
        s.writeString(name)
        s.writeString(title)
        s.writeString(description)
    }
}
