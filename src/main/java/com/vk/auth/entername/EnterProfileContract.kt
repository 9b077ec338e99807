/*
 * Groups the profile form's field kinds and the birthday error kinds, each error carrying the
 * string resource shown for it.
 */
package com.vk.auth.entername

import com.vk.auth.R

internal class EnterProfileContract private constructor() {

    enum class FieldTypes {
        FIRST_NAME, LAST_NAME, GENDER, BIRTHDAY
    }

    enum class BirthdayErrorType(val textId: Int) : TextIdProvider {
        INCORRECT_DATE(R.string.vk_auth_enter_fill_fields),
        TOO_YOUNG(R.string.vk_auth_enter_too_young),
        TOO_OLD(R.string.vk_auth_enter_too_old)
    }
}
