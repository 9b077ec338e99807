/*
 * Reads and writes AccessTokenRequest as a JSON object whose only known key is "code". Reading
 * walks the object once, keeps the last "code" value seen and skips every other key. It fails with
 * a Moshi exception when the value is null or the key is absent. Writing always emits exactly that
 * one key, and the adapter shares a String adapter obtained from the given Moshi.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Адаптер для параметра, переданного в сеть
 */
class AccessTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AccessTokenRequest>() {

    /**
     * Index 0 in these options is what selectName returns for "code". Any other name returns -1.
     */
    private val options = JsonReader.Options.of("code")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): AccessTokenRequest {
        var code: String? = null
        reader.beginObject()


        // Example: {"code":"abc","x":1} sets code to "abc" and skips "x". A repeated "code" key
        // overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, which is different from the key
                    // being missing. That case is checked after the loop.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached for input such as {} or {"x":1}, where "code" never appeared.
        if (code == null) throw Util.missingProperty("code", "code", reader)
        return AccessTokenRequest(
            code = code,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccessTokenRequest?) {
        // A null value throws instead of writing JSON null. Callers that need null support must
        // wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AccessTokenRequest)"

}
