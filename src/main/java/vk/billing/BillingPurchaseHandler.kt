package vk.billing

import android.os.Parcelable

import api.ResponseParser
import app.apps.dto.CheckInviteFriendResponse
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.auth.dto.AuthValidateLoginResponseDto
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.contract.ValidateLoginMapper
import com.vk.superapp.api.dto.auth.validatelogin.VkAuthValidateLoginResponse
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.RootResponseDto

import io.reactivex.rxjava3.functions.Function

/**
 * A reply parser by variant and the login check's mapper as an RxJava function. (Its purchases
 * listener, which only handed the billing result to MyTracker's own purchase hook, and its media3
 * parts, an extractor factory, a listener event and the constructor taking media3 types, are
 * those libraries' own code; they hold them.)
 */
class BillingPurchaseHandler : Function<Any, Any>, ResponseParser<Any?> {

    @JvmField
    val variant: Int

    constructor() {
        variant = 6
        // This is evaluated only for its side effect; the value is discarded.
        ValidateLoginMapper
    }

    constructor(variant: Int) {
        this.variant = variant
    }

    companion object {
        @JvmStatic
        fun readParcelable(type: Class<*>, serializer: Serializer): Parcelable {
            val parcelable: Parcelable? = serializer.readParcelable(type.classLoader)
            // Throws NullPointerException when the serializer yields no parcelable.
            return parcelable!!
        }

        @JvmStatic
        fun putTwoValues(value: Int, map: HashMap<String, Int>, key: String, otherValue: Int, otherKey: String) {
            // If both keys are equal, otherValue overwrites value.
            map[key] = value
            map[otherKey] = otherValue
        }

        @JvmStatic
        fun appendAll(value: Int?, first: String, second: String, third: String, builder: StringBuilder) {
            // A null value is appended as the text "null".
            builder.append(value)
            builder.append(first)
            builder.append(second)
            builder.append(third)
        }
    }

    override fun apply(input: Any): Any {
        return ValidateLoginMapper.invoke(input as AuthValidateLoginResponseDto) as VkAuthValidateLoginResponse
    }

    override fun parse(response: JsonReader): Any? {
        // Variant 8 decodes to CheckInviteFriendResponse, and every other variant to
        // BaseOkResponseDto. A payload of the wrong type fails the cast.
        return when (variant) {
            8 -> (GsonHolder.gson
                .fromJson<RootResponseDto<*>>(response, TypeToken.getParameterized(RootResponseDto::class.java, CheckInviteFriendResponse::class.java).type)
                    as RootResponseDto<*>).response as CheckInviteFriendResponse
            else -> (GsonHolder.gson
                .fromJson<RootResponseDto<*>>(response, TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type)
                    as RootResponseDto<*>).response as BaseOkResponseDto
        }
    }
}
