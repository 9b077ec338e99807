package com.vk.api.sdk.internal

import android.os.Bundle
import com.vk.api.sdk.exceptions.ApiException
import org.json.JSONObject

/** Reads the social API's error objects. */
object ApiErrorParser {
    /** The [ApiException] an "error" object of [method]'s reply stands for; its other fields go to the extras. */
    @JvmStatic
    fun parse(error: JSONObject, method: String): ApiException {
        val extras = Bundle()
        for (key in error.keys()) {
            if (key != "error_code" && key != "error_msg") extras.putString(key, error.optString(key))
        }
        return ApiException(error.optInt("error_code"), method, error.optString("error_msg"), extras)
    }
}
