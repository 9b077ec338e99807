/*
 * Predicates matching an API error against fixed code or subcode values; isAuthLimitReached takes
 * any Throwable and is false unless it is an ApiException.
 */
package com.vk.auth.utils

import com.vk.api.sdk.exceptions.ApiException

fun ApiException.isRetryableError(): Boolean {
    return code == 0x67 || code == 0x458 || code == 0x09
}

fun ApiException.isUserBanned(): Boolean {
    return code == 0x05 && subcode == 0x469
}

fun ApiException.isPhoneNotAllowed(): Boolean {
    return code == 0x05 && subcode == 0x454
}

fun Throwable.isAuthLimitReached(): Boolean {
    return this is ApiException && (subcode == 0x452 || subcode == 0x470)
}
