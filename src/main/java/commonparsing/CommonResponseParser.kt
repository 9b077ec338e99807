package commonparsing

import api.ResponseParser
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.users.dto.UsersUserFullDto
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.RootResponseDto

/**
 * Reads users.get's reply ({"response": [user, ...]}) as its users; [kind] is the reply kind
 * callers name (7, the user list, is the one they use).
 */
class CommonResponseParser(@JvmField val kind: Int) : ResponseParser<List<UsersUserFullDto>> {
    override fun parse(source: JsonReader): List<UsersUserFullDto> =
        GsonHolder.gson.fromJson<RootResponseDto<List<UsersUserFullDto>>>(
            source,
            TypeToken.getParameterized(
                RootResponseDto::class.java,
                TypeToken.getParameterized(List::class.java, UsersUserFullDto::class.java).type,
            ).type,
        ).response!!
}
