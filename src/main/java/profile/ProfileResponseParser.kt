package profile

import account.dto.AccountUserSettingsDto
import api.RootReplyParser

/** Reads account.getProfileShortInfo's reply (the user's settings); [kind] is the reply kind callers name. */
class ProfileResponseParser(@JvmField val kind: Int) :
    RootReplyParser<AccountUserSettingsDto>(AccountUserSettingsDto::class.java)
