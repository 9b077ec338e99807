/*
 * Copies speed as is and divides distance by 1000 into a float, so a distance of 1500 becomes 1.5.
 */
package com.vk.superapp.api.contract

import runapi.RunSpeedDto
import runspeed.RunSpeedResult

internal object VkRunSpeedMapper : (RunSpeedDto) -> RunSpeedResult {
    override fun invoke(responseDto: RunSpeedDto): RunSpeedResult {
        return RunSpeedResult(
            speed = responseDto.speed,
            distance = responseDto.distance / 1000f,
        )
    }
}
