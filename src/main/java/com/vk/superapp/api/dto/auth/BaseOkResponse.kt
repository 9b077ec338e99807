/*
 * Gives a two-state result, OK or FAILURE, with no further detail.
 */
package com.vk.superapp.api.dto.auth

enum class BaseOkResponse {
    OK,
    FAILURE
}
