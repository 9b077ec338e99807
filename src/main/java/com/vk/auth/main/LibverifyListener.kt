/*
 * Names two states of a verification flow: phone entry and SMS code entry.
 */
package com.vk.auth.main

interface LibverifyListener {

    enum class State {
        ENTER_PHONE,
        ENTER_SMS_CODE
    }
}
