package access

import api.RootReplyParser
import auth.AuthCheckAccessResponseDto

/** Reads auth.checkAccess's reply (the access token); [kind] is the reply kind callers name. */
class AccessResponseParser(@JvmField val kind: Int) :
    RootReplyParser<AuthCheckAccessResponseDto>(AuthCheckAccessResponseDto::class.java)
