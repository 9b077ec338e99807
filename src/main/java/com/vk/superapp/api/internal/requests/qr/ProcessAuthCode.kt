/*
 * Lists the actions on an auth code; each Action carries its own string code, from 0 to 2.
 */
package com.vk.superapp.api.internal.requests.qr

class ProcessAuthCode {

    companion object {
        /**
         * Действие над кодом
         */
        enum class Action(val value: String) {
            INFO("0"),

            ALLOW("1"),

            DENY("2")
        }
    }

}
