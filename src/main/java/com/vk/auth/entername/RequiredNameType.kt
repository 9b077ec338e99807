/*
 * Enumerates three name modes; its empty companion can host extension functions.
 */
package com.vk.auth.entername

enum class RequiredNameType {
    WITHOUT_NAME,
    FULL_NAME,
    FIRST_AND_LAST_NAME;

    companion object
}
