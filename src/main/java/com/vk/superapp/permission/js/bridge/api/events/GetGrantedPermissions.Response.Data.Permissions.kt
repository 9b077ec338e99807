/*
 * Permissions a mini app can report as granted; Gson maps each constant to its lowercase JSON
 * name.
 */
package com.vk.superapp.permission.js.bridge.api.events

import com.google.gson.annotations.SerializedName

enum class Permissions {
    @SerializedName("camera")
    CAMERA,

    @SerializedName("location")
    LOCATION,

    @SerializedName("photo")
    PHOTO,

    @SerializedName("push_notifications")
    PUSH_NOTIFICATIONS
}
