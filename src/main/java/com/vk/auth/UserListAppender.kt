/*
 * Appends each user entry to a mutable list. It can be used as a Kotlin function or, through the
 * companion, as an RxJava BiConsumer such as a collect accumulator.
 */
package com.vk.auth

import com.vk.auth.main.AuthValidator.UserEntry
import io.reactivex.rxjava3.functions.BiConsumer

internal class UserListAppender : Function2<MutableList<UserEntry>, UserEntry, Unit> {

    override fun invoke(users: MutableList<UserEntry>, user: UserEntry) {
        users.add(user)
    }

    companion object : BiConsumer<MutableList<UserEntry>, UserEntry> {
        val instance = UserListAppender()

        /**
         * Delegates to the shared instance, so both forms behave the same.
         */
        override fun accept(users: MutableList<UserEntry>, user: UserEntry) = instance(users, user)
    }
}
