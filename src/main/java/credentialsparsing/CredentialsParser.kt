package credentialsparsing

import api.RootReplyParser
import app.auth.dto.GetSilentTokensResponseDto

/** Reads auth.getCredentialsForApp's reply (the app's silent tokens); [kind] is the reply kind callers name. */
class CredentialsParser(@JvmField val kind: Int) :
    RootReplyParser<GetSilentTokensResponseDto>(GetSilentTokensResponseDto::class.java)
