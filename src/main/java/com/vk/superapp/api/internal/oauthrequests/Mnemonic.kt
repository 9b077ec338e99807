/*
 * Two mnemonic kinds whose string form is the lowercase name, such as "registration".
 */
package com.vk.superapp.api.internal.oauthrequests

enum class Mnemonic {
    VERIFICATION,
    REGISTRATION;

    override fun toString() = name.lowercase()
}
