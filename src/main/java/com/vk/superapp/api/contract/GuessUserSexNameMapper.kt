/*
 * Maps a guess-sex response to VkGender by calling findByValue on the DTO's raw sex value; the
 * result type is nullable.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.utils.dto.UtilsGuessUserSexResponseDto
import com.vk.superapp.core.api.models.VkGender

internal object GuessUserSexNameMapper : (UtilsGuessUserSexResponseDto) -> VkGender? {
    override fun invoke(dto: UtilsGuessUserSexResponseDto): VkGender? {
        return VkGender.findByValue(dto.sex.value)
    }
}
