package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

/**
 * Navigation part of the analytics scheme.
 */
class MobileOfficialAppsCoreNavStat private constructor() {

    /**
     * The screen an event happened on.
     */
    enum class EventScreen {
        @SerializedName("mini_app")
        MINI_APP,

        @SerializedName("game")
        GAME,
    }
}
