/*
 * Share destinations, each holding the lowercase string used as its value.
 */
package com.vk.superapp.navigation.data

public enum class AppShareType(
    public val value: String
) {
    POST("post"),
    STORY("story"),
    MESSAGE("message"),
    QR("qr"),
    COPY_LINK("copy_link"),
    OTHER("other"),
    CREATE_CHAT("create_chat"),
    WALL("wall")
}
