package com.vk.auth

import com.vk.auth.main.AuthValidator.UserEntry as ExchangeUserItem
import io.reactivex.rxjava3.functions.BiConsumer

/**
 * Accumulator that appends in place and keeps duplicates and order.
 */
internal class UserListAppender : Function2<MutableList<ExchangeUserItem>, ExchangeUserItem, Unit> {

    override fun invoke(users: MutableList<ExchangeUserItem>, user: ExchangeUserItem) {
        users.add(user)
    }

    companion object : BiConsumer<MutableList<ExchangeUserItem>, ExchangeUserItem> {
        val instance = UserListAppender()

        override fun accept(users: MutableList<ExchangeUserItem>, user: ExchangeUserItem) = instance(users, user)
    }
}
