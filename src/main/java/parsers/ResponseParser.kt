package parsers

import api.RootReplyParser
import com.vk.api.generated.auth.dto.AuthValidateAccountResponseDto

/** Reads auth.validateAccount's reply; [kind] is the reply kind callers name. */
class ResponseParser(@JvmField val kind: Int) :
    RootReplyParser<AuthValidateAccountResponseDto>(AuthValidateAccountResponseDto::class.java)
