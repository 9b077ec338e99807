package com.vk.superapp.api.dto.widgets.actions

/** What a subscribe action subscribes to; a value it does not list reads as [GROUP]. */
enum class WebSubscribeObjectType {
    GROUP
}
