package authdto

import api.RootReplyParser
import com.google.gson.annotations.SerializedName

/** Reads auth.getJalsaVelProviders's reply ({"response": {"items": [...]}}) as its items; [kind] is the reply kind callers name. */
class AuthItemsParser(@JvmField val kind: Int) : api.ResponseParser<List<AuthItemDto?>> {
    private class Items(@SerializedName("items") val items: List<AuthItemDto?>?)

    override fun parse(source: com.google.gson.stream.JsonReader): List<AuthItemDto?> =
        RootReplyParser<Items>(Items::class.java).parse(source).items.orEmpty()
}
