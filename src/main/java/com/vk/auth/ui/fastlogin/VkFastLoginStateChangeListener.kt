/*
 * Interface that only scopes an enum of fast-login states, from LOADING to NO_DATA; it declares no
 * callbacks.
 */
package com.vk.auth.ui.fastlogin

interface VkFastLoginStateChangeListener {
    enum class State {
        LOADING, LOADED_USERS, PROVIDED_USER, ENTER_PHONE, ENTER_LOGIN, NO_DATA
    }
}
