package com.vk.superapp.location.js.bridge.api.events

import com.google.gson.annotations.SerializedName as b_2

class GetGeodata {
    class Response {
        class Data {
            /**
             * Annotation strings are lowercase while constant names are uppercase, so renaming a
             * constant leaves its string unchanged.
             */
            enum class MeasurementQuality {
                @b_2("ok") OK,
                @b_2("warning") WARNING,
                @b_2("bad") BAD
            }
        }
    }
}
