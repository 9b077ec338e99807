/*
 * Converts an animations response into a SuperAppAnimationConfig. Each non-null item becomes an
 * Animation with its fields copied across, and the response's own ttl is carried over unchanged.
 */
package com.vk.superapp.api.contract

import animation.Animation
import app.animation.SuperAppAnimationConfig
import app.superapp.widget.AnimationsResponseDto
import com.vk.superapp.api.dto.menu.Action

internal class SuperAppAnimationsMapper(private val app: SuperApp) : (AnimationsResponseDto) -> SuperAppAnimationConfig {
    override fun invoke(responseDto: AnimationsResponseDto): SuperAppAnimationConfig {
        return with(app.mapper.value) {
            SuperAppAnimationConfig(
                animations = responseDto.items.filterNotNull().map {
                    // Null items are removed before this point. An action whose value matches no
                    // Action entry falls back to Action.OPEN.
                    Animation(
                        type = it.type,
                        url = it.url,
                        action = Action.values().find { action -> action.value == it.action.value } ?: Action.OPEN,
                        ttl = it.ttl,
                        appId = it.appId
                    )
                },
                ttl = responseDto.ttl
            )
        }
    }
}
