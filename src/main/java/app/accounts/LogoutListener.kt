package app.accounts

import com.vk.dto.common.id.UserId

/** Signs a user out of the host app. */
interface LogoutListener {

    fun logout(uid: UserId)
}
