/*
 * Function object that turns a UserId into the string form of its value.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.dto.common.id.UserId

private object UserIdToStringFunction : (UserId) -> String {
    override fun invoke(p1: UserId): String {
        return p1.value.toString()
    }
}
