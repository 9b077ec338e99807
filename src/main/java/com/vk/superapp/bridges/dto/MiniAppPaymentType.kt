/*
 * Lists three payment kinds; the empty companion object lets extensions be declared on it.
 */
package com.vk.superapp.bridges.dto

enum class MiniAppPaymentType {
    Inapp, Subs, Balance;

    companion object
}
