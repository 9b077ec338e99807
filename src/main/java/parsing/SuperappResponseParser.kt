package parsing

import api.RootReplyParser
import com.vk.api.generated.base.dto.BaseOkResponseDto

/**
 * Reads a method's OK reply ({"response": 1}) as [BaseOkResponseDto]; [kind] is the reply kind
 * callers name (12, the OK reply, is the one they use).
 */
class SuperappResponseParser(@JvmField val kind: Int) :
    RootReplyParser<BaseOkResponseDto>(BaseOkResponseDto::class.java)
