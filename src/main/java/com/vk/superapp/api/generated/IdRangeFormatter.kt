/*
 * Maps a UserId to its decimal text, throwing IllegalArgumentException naming name when the value
 * is outside min..max, both ends included.
 */
package com.vk.superapp.api.generated

import com.vk.dto.common.id.UserId

internal class IdRangeFormatter(private val min: Long, private val max: Long, private val name: String) : (UserId) -> CharSequence {
    override fun invoke(id: UserId): CharSequence {
        if (id.value !in min..max) {
            throw IllegalArgumentException("Param $name not in $min..$max")
        }
        return id.value.toString()
    }
}
