/*
 * Converts SetDeviceIdRequest to and from a JSON object with one required string, device_id.
 * fromJson drops unknown keys and rejects a null device_id as soon as it is read. After the object
 * closes, it rejects any input that never supplied the key. toJson writes device_id alone.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class SetDeviceIdRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SetDeviceIdRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("device_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "deviceId")

    public override fun fromJson(reader: JsonReader): SetDeviceIdRequest? {
        var deviceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches against options: 0 is device_id, and -1 is anything else.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                     // Failing here reports the null at the reader's current path, before the rest
                     // of the object is read.
                     deviceId = stringAdapter.fromJson(reader) ?: throw
                    unexpectedNull("deviceId", "device_id", reader)
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with deviceId null and fails through
        // missingProperty.
        return SetDeviceIdRequest(
            deviceId = deviceId ?: throw missingProperty("deviceId", "device_id", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: SetDeviceIdRequest?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.endObject()
    }

    /**
     * 40 = 21 + 18 + 1 characters.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SetDeviceIdRequest").append(')')
    }
}
