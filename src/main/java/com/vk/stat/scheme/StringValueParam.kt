/*
 * Wraps one non-null string that Gson writes under the key string_value.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

data class StringValueParam(
    @SerializedName("string_value")
    val stringValue: String
) {

    override fun toString(): String = "StringValueParam(stringValue=$stringValue)"
}
