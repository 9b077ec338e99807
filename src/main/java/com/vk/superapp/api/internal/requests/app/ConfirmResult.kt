/*
 * The two possible outcomes of an app confirmation request, produced by ConfirmAppRequest.
 */
package com.vk.superapp.api.internal.requests.app

enum class ConfirmResult {
    OK, FAILURE
}
