/*
 * Wraps each user entry in a Single that runs loadUser on the io scheduler and emits the same
 * entry. This lets callers handle entries off the calling thread.
 */
package com.vk.auth

import android.content.Context
import com.vk.auth.main.AuthValidator
import com.vk.auth.main.AuthValidator.UserEntry
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.schedulers.Schedulers

internal class UserFetchMapper(
    private val authManager: AuthValidator,
    private val context: Context
) : Function1<UserEntry, SingleSource<UserEntry>> {

    override fun invoke(user: UserEntry): SingleSource<UserEntry> {
        // Nothing runs until subscription, and each subscription calls loadUser again.
        return Single.fromCallable {
            loadUser(authManager, context, user)
        }.subscribeOn(Schedulers.io())
    }

    companion object {
        private fun loadUser(
            authManager: AuthValidator,
            context: Context,
            user: UserEntry
        ): UserEntry {
            // This cast throws ClassCastException when authManager is not an AuthValidator, which
            // fails the Single; otherwise the user is returned unchanged.
            with(user) {
                (authManager as AuthValidator)
            }
            return user
        }
    }
}
