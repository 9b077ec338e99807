/*
 * Turns a UserId into its decimal string for a request parameter and rejects values outside
 * min..max.
 */
package com.vk.superapp.api.generated.external

import com.vk.dto.common.id.UserId

internal class UserIdRangeParam(
    private val min: Long,
    private val max: Long,
    private val paramName: String,
) : (UserId) -> CharSequence {

    override fun invoke(userId: UserId): String {
        val longValue = userId.value
        // Bounds are inclusive: with 1..100, 100 passes and 101 throws.
        if (longValue in min..max) {
            return userId.value.toString()
        }
        throw IllegalArgumentException("Param $paramName not in $min..$max")
    }

}
