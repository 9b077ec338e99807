package externalflow

import api.RootReplyParser
import app.auth.dto.AuthExternalFlowOutResponseDto

/** Reads auth.externalFlowOut's reply; [kind] is the reply kind callers name. */
class ExternalFlowOutParser(@JvmField val kind: Int) :
    RootReplyParser<AuthExternalFlowOutResponseDto>(AuthExternalFlowOutResponseDto::class.java)
