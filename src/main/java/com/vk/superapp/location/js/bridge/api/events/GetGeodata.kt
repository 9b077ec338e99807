/*
 * Measurement quality values of a geodata response; Gson reads and writes them as "ok", "warning"
 * and "bad".
 */
package com.vk.superapp.location.js.bridge.api.events

import com.google.gson.annotations.SerializedName

class GetGeodata {
    class Response {
        class Data {
            enum class MeasurementQuality {
                @SerializedName("ok") OK,
                @SerializedName("warning") WARNING,
                @SerializedName("bad") BAD
            }
        }
    }
}
