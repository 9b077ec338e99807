package com.vk.auth

import com.vk.auth.main.AuthValidator.UserEntry as ExchangeUserItem
import kotlin.jvm.internal.Lambda

internal class ListConsumerWrapper(private val consumer: (List<ExchangeUserItem>) -> Unit) :
    Lambda<Unit>(1), (List<ExchangeUserItem>) -> Unit {
    /**
     * The list is passed straight to the wrapped consumer, with no copy or filtering.
     */
    override fun invoke(list: List<ExchangeUserItem>) {
        consumer.invoke(list)
    }
}
