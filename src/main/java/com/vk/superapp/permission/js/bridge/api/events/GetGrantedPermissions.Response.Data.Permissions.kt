package com.vk.superapp.permission.js.bridge.api.events

import com.google.gson.annotations.SerializedName as b_2

enum class Permissions {
    /**
     * Each constant carries its snake_case name, e.g. PUSH_NOTIFICATIONS with
     * "push_notifications".
     */
    @b_2("camera")
    CAMERA,

    @b_2("location")
    LOCATION,

    @b_2("photo")
    PHOTO,

    @b_2("push_notifications")
    PUSH_NOTIFICATIONS
}
