package parsing

import api.ResponseParser
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.RootResponseDto

/**
 * Reads a method's OK reply ({"response": 1}) as [BaseOkResponseDto]; [kind] is the reply kind
 * callers name (12, the OK reply, is the one they use).
 */
class SuperappResponseParser(@JvmField val kind: Int) : ResponseParser<BaseOkResponseDto> {
    override fun parse(source: JsonReader): BaseOkResponseDto =
        GsonHolder.gson.fromJson<RootResponseDto<BaseOkResponseDto>>(
            source,
            TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type,
        ).response!!
}
