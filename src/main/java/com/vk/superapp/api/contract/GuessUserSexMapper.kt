package com.vk.superapp.api.contract

import com.vk.api.generated.utils.dto.UtilsGuessUserSexResponseDto
import com.vk.superapp.core.api.models.VkGender

/**
 * A sex findByValue does not know gives UNDEFINED.
 */
internal object GuessUserSexMapper : (UtilsGuessUserSexResponseDto) -> VkGender {
    override fun invoke(dto: UtilsGuessUserSexResponseDto): VkGender {
        return VkGender.findByValue(dto.sex.value)
    }
}
