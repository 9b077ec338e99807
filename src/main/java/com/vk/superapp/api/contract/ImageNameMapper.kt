/*
 * Builds InviteFriendInfo from a check-invite reply, using its text and photo URL and putting an
 * empty string in place of either when it is absent.
 */
package com.vk.superapp.api.contract

import app.apps.dto.CheckInviteFriendResponse
import invite.InviteFriendInfo

internal object ImageNameMapper : (CheckInviteFriendResponse) -> InviteFriendInfo {
    override fun invoke(response: CheckInviteFriendResponse): InviteFriendInfo {
        return InviteFriendInfo(
            response.text ?: "",
            response.photo?.url ?: ""
        )
    }
}
