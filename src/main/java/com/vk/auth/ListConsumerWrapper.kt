/*
 * Forwards each user list unchanged to the wrapped consumer.
 */
package com.vk.auth

import com.vk.auth.main.AuthValidator.UserEntry
import kotlin.jvm.internal.Lambda

internal class ListConsumerWrapper(private val consumer: (List<UserEntry>) -> Unit) :
    Lambda<Unit>(1), (List<UserEntry>) -> Unit {
    override fun invoke(list: List<UserEntry>) {
        consumer.invoke(list)
    }
}
