package com.vk.superapp.api.dto.app

/**
 * An extra field of the app object that apps.get is asked for, sent as [value]; the fields it takes
 * are not named in this code.
 */
enum class AppFields(val value: String) {
    ;
}
