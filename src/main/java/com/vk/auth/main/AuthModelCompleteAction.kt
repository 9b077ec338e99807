package com.vk.auth.main

import io.reactivex.rxjava3.functions.Action

/**
 * Runs when a sign-in's profile loads are done. Kind 0 is the accounts sync of a
 * [VkClientAuthModel]; TaskRunnable (kind 0) holds that sync over the account store, which this
 * build does not have yet, so here the completion does nothing further.
 */
internal class AuthModelCompleteAction(val kind: Int, val target: Any) : Action {
    override fun run() = Unit
}
