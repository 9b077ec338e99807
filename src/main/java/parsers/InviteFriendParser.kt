package parsers

import api.RootReplyParser
import com.vk.api.generated.base.dto.BaseBoolIntDto

/** Reads apps.inviteFriend's reply (a 0/1 flag); [kind] is the reply kind callers name. */
class InviteFriendParser(@JvmField val kind: Int) : RootReplyParser<BaseBoolIntDto>(BaseBoolIntDto::class.java)
