/*
 * Gathers the text parameters of one API call beside its method name and response parser. Every
 * add method converts its value to a string and stores it in params, where a repeated name
 * overwrites the earlier entry; range checks throw IllegalArgumentException before storing, and
 * null values are skipped.
 */
package com.vk.superapp.api.generated

import api.RequestSpec
import api.ResponseParser
import com.vk.dto.common.id.UserId
import java.util.HashMap

internal class ApiRequest<T>(
    method: String,
    mapper: ResponseParser<T>,
) : RequestSpec<T> {
    override val methodName = method
    override val responseParser = mapper
    override val params = HashMap<String, String>()

    fun addParam(name: String, value: String?) = addStringInRange(name, value)

    fun addParam(name: String, value: Int, min: Int = Int.MIN_VALUE) = addIntInRange(name, value, min)

    fun addCommaSeparated(values: Iterable<Any>, name: String) {
        // An empty iterable stores an empty string rather than skipping the name.
        addStringInRange(name, values.joinToString(","))
    }

    fun addIntInRange(name: String, value: Int, min: Int = Int.MIN_VALUE, max: Int = Int.MAX_VALUE) {
        // Both ends are inclusive: with min = 1, a value of 0 throws and 1 is stored.
        if (value !in min..max) {
            throw IllegalArgumentException("Param $name not in $min..$max")
        }
        params[name] = value.toString()
    }

    fun addStringInRange(name: String, value: String?, min: Int = 0, max: Int = Int.MAX_VALUE) {
        value?.let {
            // Checks length only; an empty string passes the default lower bound of 0.
            if (value.length !in min..max) {
                throw IllegalArgumentException("Param $name not in $min..$max")
            }
            params[name] = value
        }
    }

    /** The value cut to its first [maxLength] characters. */
    fun addLimitedString(name: String, value: String, maxLength: Int = Int.MAX_VALUE) {
        // Cuts instead of rejecting: with maxLength 3, "abcdef" is stored as "abc".
        params[name] = value.take(maxLength)
    }

    fun addBoolean(name: String, value: Boolean) {
        params[name] = if (value) "1" else "0"
    }

    /** The ids as one comma-separated value, e.g. [1, 2] as "1,2". */
    fun addParam(name: String, ids: List<UserId>) = addStringInRange(name, ids.joinToString(",") { it.value.toString() })

    fun addUserId(name: String, value: UserId?, min: Long = Long.MIN_VALUE) {
        value?.let {
            if (it.value !in min..Long.MAX_VALUE) {
                throw IllegalArgumentException("Param $name not in $min..${Long.MAX_VALUE}")
            }
            params[name] = it.value.toString()
        }
    }
}
