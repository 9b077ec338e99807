/*
 * Adapts a Kotlin function into an RxJava Consumer; whatever kind is set, each received value is
 * passed to the function exactly once.
 */
package com.vk.auth.createvkemail

import com.vk.superapp.browser.internal.ui.friends.VkFriendsPickerActivity
import io.reactivex.rxjava3.functions.Consumer

class FriendsPickerConsumer(
    val function: (Any?) -> Unit,
    val kind: Int
) : Consumer<Any> {

    override fun accept(arg: Any) {
        when (kind) {
            3 -> {
                VkFriendsPickerActivity.Companion
                function(arg)
            }
            else -> {
                function(arg)
            }
        }
    }
}
