package app.init

import account.dto.AccountGetEmailResponseDto
import api.ResponseParser
import app.auth.dto.ValidatePhoneCheckResponse
import auth.AuthValidatePhoneCheckResponseDto
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.apps.dto.AppsActionBannerDto
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.contract.PhoneCheckMapper
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.RootResponseDto
import identity.IdentityAddressResponseDto
import io.reactivex.rxjava3.functions.Function

/**
 * A reply parser by kind and the phone check's mapper as an RxJava function. kind changes the
 * behaviour only in read, and the no-arg constructor sets it to 5. (Its other callbacks, Firebase's
 * executor registrar and min-SDK version extractor, coil's and media3's, are those libraries'
 * own code; they hold them.)
 */
class SuperAppModule : Function<Any, Any>, ResponseParser<Any?> {

    val kind: Int

    constructor() {
        kind = 5
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun apply(o: Any): Any {
        // The cast target is non-null, so a null or differently typed result throws.
        return PhoneCheckMapper.invoke(o as AuthValidatePhoneCheckResponseDto) as ValidatePhoneCheckResponse
    }

    // kind selects the DTO type the response is parsed into
    override fun parse(source: JsonReader): Any? {
        // Only 6 and 8 are special. Every other kind, 5 and 7 included, parses into
        // IdentityAddressResponseDto.
        return when (kind) {
            // The source is parsed as RootResponseDto parameterized with the DTO type, then its
            // response is cast to that DTO, and a mismatch throws.
            6 -> (GsonHolder.gson.fromJson<RootResponseDto<*>>(
                source,
                TypeToken.getParameterized(
                    RootResponseDto::class.java,
                    AccountGetEmailResponseDto::class.java
                ).type
            ) as RootResponseDto<*>).response as AccountGetEmailResponseDto
            8 -> (GsonHolder.gson.fromJson<RootResponseDto<*>>(
                source,
                TypeToken.getParameterized(
                    RootResponseDto::class.java,
                    AppsActionBannerDto::class.java
                ).type
            ) as RootResponseDto<*>).response as AppsActionBannerDto
            else -> (GsonHolder.gson.fromJson<RootResponseDto<*>>(
                source,
                TypeToken.getParameterized(
                    RootResponseDto::class.java,
                    IdentityAddressResponseDto::class.java
                ).type
            ) as RootResponseDto<*>).response as IdentityAddressResponseDto
        }
    }

    companion object {
        @JvmStatic
        fun readString(value: String?, serializer: Serializer): String {
            // A null value throws before the serializer is read.
            value!!
            // A null from readString() also throws, so the result is never null.
            return serializer.readString()!!
        }

        @JvmStatic
        fun appendFields(flag: Boolean?, number: Int?, first: String?, second: String?, builder: StringBuilder) {
            // Appends in the order number, first, flag, second. Any null is appended as the text
            // "null".
            builder.append(number)
            builder.append(first)
            builder.append(flag)
            builder.append(second)
        }
    }
}
