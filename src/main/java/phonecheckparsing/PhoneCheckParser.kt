package phonecheckparsing

import api.RootReplyParser
import auth.AuthValidatePhoneCheckResponseDto

/** Reads auth.validatePhoneCheck's reply; [kind] is the reply kind callers name. */
class PhoneCheckParser(@JvmField val kind: Int) :
    RootReplyParser<AuthValidatePhoneCheckResponseDto>(AuthValidatePhoneCheckResponseDto::class.java)
