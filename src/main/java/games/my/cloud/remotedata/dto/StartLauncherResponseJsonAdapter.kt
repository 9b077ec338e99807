/*
 * Reads and writes a StartLauncherResponse as a JSON object whose only field is play_url. fromJson
 * records in a bit mask whether play_url appeared. If it did, the primary constructor is called.
 * Otherwise a cached reflective constructor is used, so the Kotlin default for url applies. toJson
 * writes the play_url name for every value, including one with a null url.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StartLauncherResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StartLauncherResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("play_url")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<StartLauncherResponse>? = null

    override fun fromJson(reader: JsonReader): StartLauncherResponse {
        var url: String? = null
        // A set bit 0 means url still needs its default. Clearing it with mask and -2 marks url as
        // read, so the mask goes from -1 to -2.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and -2
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return if (mask == -2) {
            StartLauncherResponse(url = url)
        } else {
            // The constructor is looked up once and cached in the volatile field; concurrent first
            // calls may each repeat the same lookup.
            val localRef = constructorRef
            val constructor = localRef ?: StartLauncherResponse::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorRef = it }

            constructor.newInstance(url, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: StartLauncherResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("play_url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StartLauncherResponse)"
    }
}
