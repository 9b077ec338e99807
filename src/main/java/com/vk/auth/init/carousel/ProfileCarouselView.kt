/*
 * Declares how the presenter redraws the carousel: the whole list with its selection, one entry, a
 * changed selection, the selected name, and the login fields.
 */
package com.vk.auth.init.carousel

import auth.model.UserEntry
import com.vk.auth.base.AuthView

/** The profile carousel screen as its presenter drives it. */
interface ProfileCarouselView : AuthView {

    fun updateUsers(selectedIndex: Int, users: List<UserEntry>)

    fun updateUser(userEntry: UserEntry)

    fun onSelectedUserChanged(position: Int, users: List<UserEntry>)

    fun showSelectedUserName(index: Int, allUsers: List<UserEntry>)

    fun onLoginChanged(login: String, password: String?)
}
