package commonparsing

import api.RootReplyParser
import com.google.gson.reflect.TypeToken
import com.vk.api.generated.users.dto.UsersUserFullDto

/**
 * Reads users.get's reply ({"response": [user, ...]}) as its users; [kind] is the reply kind
 * callers name (7, the user list, is the one they use).
 */
class CommonResponseParser(@JvmField val kind: Int) :
    RootReplyParser<List<UsersUserFullDto>>(TypeToken.getParameterized(List::class.java, UsersUserFullDto::class.java).type)
