/*
 * Wraps one required device id string, serialized as the JSON key device_id.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SetDeviceIdRequest(
    @Json(name = "device_id") public val deviceId: String,
)
