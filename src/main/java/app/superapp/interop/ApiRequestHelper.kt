package app.superapp.interop

import api.ResponseParser
import app.auth.dto.ValidatePhoneCheckResponse
import app.email.EmailCreationResponseDto
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.RootResponseDto

/**
 * index picks the parser: 8 yields ValidatePhoneCheckResponse and any other value
 * EmailCreationResponseDto. (Its component factory, a user-agent publisher over the library
 * version registrar, is Firebase's own; its listener event media3's and its property-reference
 * factory Kotlin's; those libraries hold them.)
 */
class ApiRequestHelper(val index: Int) : ResponseParser<Any?> {

    override fun parse(request: JsonReader): Any? {
        return when (this.index) {
            8 -> {
                // The payload is wrapped in RootResponseDto parameterized by the DTO, and response
                // unwraps it. The nullable cast lets a missing payload come back as null.
                val rootResponse = GsonHolder.gson.fromJson<RootResponseDto<*>>(
                    request, TypeToken.getParameterized(
                        RootResponseDto::class.java,
                        ValidatePhoneCheckResponse::class.java
                    ).type
                ) as RootResponseDto<*>
                rootResponse.response as ValidatePhoneCheckResponse?

            }
            else -> {
                val rootResponse = GsonHolder.gson.fromJson<RootResponseDto<*>>(
                    request, TypeToken.getParameterized(RootResponseDto::class.java,
                               EmailCreationResponseDto::class.java
                    ).type
                ) as RootResponseDto<*>
                rootResponse.response as EmailCreationResponseDto?
            }
        }

    }

    companion object {
        @JvmStatic
        fun buildString(pid: Int, prefix: String, method: String, extra: String, suffix: String): String {
            // buildString(42, "a", "b", "c", "d") returns "a42bcd".
            return StringBuilder(prefix).append(pid).append(method).append(extra).append(suffix).toString()
        }

        @JvmStatic
        fun appendFloatChar(value: StringBuilder, number: Float, point: Char): String {
            // This mutates the caller's builder and returns all of its content, so "x=" with 1.5f
            // and ';' gives "x=1.5;".
            value.append(number)
            value.append(point)
            return value.toString()
        }

        @JvmStatic
        fun appendBoolean(builder: StringBuilder, runnable: Boolean, value: String): String {
            builder.append(runnable)
            builder.append(value)
            return builder.toString()
        }

        @JvmStatic
        fun newLongBuilder(no: Long, prefix: String, value: String): StringBuilder {
            return StringBuilder(prefix).append(no).append(value)
        }

        @JvmStatic
        fun putAndCreateList(at: Int, callback: HashMap<Int, ArrayList<String>>, args: ArrayList<String>, cars: Int, objectives: String): ArrayList<String> {
            // This replaces any list already stored under at, and the returned list is new and
            // holds only objectives. A negative cars throws IllegalArgumentException.
            callback.put(at, args)
            val list = ArrayList<String>(cars)
            list.add(objectives)
            return list
        }
    }
}
