/*
 * Parcelable outcome of the phone-change screen: the new phone mask on success, or a single cancel
 * object.
 */
package com.vk.superapp.browser.internal.ui.changephone

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Результаты работы фрагмента смены телефона.
 */
sealed interface ChangePhoneResult : Parcelable {

    @Parcelize
    data class PhoneChangeResult(val phoneMask: String) : ChangePhoneResult

    @Parcelize
    object CancelResult : ChangePhoneResult
}
