/*
 * Finds the first entry with the stored userId; the wrapped value is empty when none matches.
 */
package com.vk.auth.satauth

import com.vk.core.util.OptionalValue
import com.vk.dto.common.id.UserId
import com.vk.jalsavel.JalsaVelInfo

private class UserFinder constructor(private val userId: UserId) : (List<JalsaVelInfo>) -> OptionalValue<JalsaVelInfo> {
    override fun invoke(users: List<JalsaVelInfo>) = OptionalValue(users.find { it.userId == userId })
}
