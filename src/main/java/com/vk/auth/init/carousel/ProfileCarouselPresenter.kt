/*
 * Declares what the carousel screen reports to its presenter: a user picked from the list it
 * shows, continue, and the sign-in's answer with its error handler, which may be null.
 */
package com.vk.auth.init.carousel

import auth.model.UserEntry
import com.vk.auth.base.AuthPresenter
import com.vk.superapp.core.api.models.AuthAnswer
import errors2.ApiErrorHandler

/** What the profile carousel screen tells its presenter. */
interface ProfileCarouselPresenter<V : ProfileCarouselView> : AuthPresenter<V> {

    fun selectUser(position: Int, users: List<UserEntry>)

    fun onUserSelected(index: Int, allUsers: List<UserEntry>)

    fun onContinue()

    fun onAuthResult(authAnswer: AuthAnswer, error: ApiErrorHandler?)
}
