/*
 * Converts GetBannersResponse to and from JSON through Moshi's streaming reader and writer.
 * fromJson walks the object's keys, hands the bannerList value to a list adapter built once in the
 * constructor, and skips any other key; toJson writes that single key back with the same list
 * adapter. The key must appear and must not be JSON null, otherwise a Moshi data exception is
 * thrown.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.internal.Util
import text.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetBannersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetBannersResponse>() {
    /**
     * Index 0 is what selectName returns for bannerList; any other key yields -1.
     */
    val options: JsonReader.Options = JsonReader.Options.of("bannerList")
    val bannerListAdapter: JsonAdapter<List<BannerRemote>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BannerRemote::class.java), emptySet(), "bannerList",
    )

    override fun fromJson(reader: JsonReader): GetBannersResponse {
        reader.beginObject()
        var bannerList: List<BannerRemote>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bannerList = bannerListAdapter.fromJson(reader)
                    if (bannerList == null) throw Util.unexpectedNull(
                        "bannerList",
                        "bannerList",
                        reader,
                    )
                }
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key present but null already failed inside the loop; this catches a key that never
        // appeared, so parsing {} throws here.
        if (bannerList == null) throw Util.missingProperty(
            "bannerList",
            "bannerList",
            reader,
        )
        return GetBannersResponse(bannerList)
    }

    override fun toJson(writer: JsonWriter, value: GetBannersResponse?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("bannerList")
        bannerListAdapter.toJson(writer, value.bannerList)
        writer.endObject()
    }

    override fun toString(): String = Strings.build(
        40,
        "GeneratedJsonAdapter(GetBannersResponse)",
        "toString(...)",
    )
}
