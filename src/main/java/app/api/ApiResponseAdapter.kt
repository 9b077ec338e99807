package app.api

import api.ResponseParser
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.apps.dto.AppsGetEmbeddedUrlResponseDto
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.RootResponseDto

/**
 * Shared reply parser of several methods; [method] selects which one an instance stands for.
 * (Its other roles were library code: Compose's sRGB transfer function, media3's analytics
 * listener events, Sentry's map writer and the compiler's string builders; those libraries hold
 * them.)
 */
class ApiResponseAdapter(@JvmField val method: Int) : ResponseParser<Any> {

    /**
     * Reads a RootResponseDto typed by the DTO and returns its response. Method 7 yields
     * AppsGetEmbeddedUrlResponseDto and every other method BaseOkResponseDto; a null response
     * fails the cast.
     */
    override fun parse(source: JsonReader): Any {
        return when(method) {
            7 -> (GsonHolder.gson.fromJson<RootResponseDto<*>>(source,
                TypeToken.getParameterized(RootResponseDto::class.java, AppsGetEmbeddedUrlResponseDto::class.java).type)
                    ).response as AppsGetEmbeddedUrlResponseDto
            9 -> (GsonHolder.gson.fromJson<RootResponseDto<*>>(source,
                TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type)
                    ).response as BaseOkResponseDto
            else -> (GsonHolder.gson.fromJson<RootResponseDto<*>>(source,
                TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type)
                    ).response as BaseOkResponseDto
        }
    }
}
