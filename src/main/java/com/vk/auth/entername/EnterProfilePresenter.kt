package com.vk.auth.entername

import account.AuthAccount
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.entername.EnterProfileContract.BirthdayErrorType
import com.vk.auth.main.AuthObservableHandler
import com.vk.auth.main.SignUpData
import com.vk.superapp.core.api.models.SignUpField
import com.vk.superapp.core.api.models.VkGender
import com.vk.superapp.multiaccount.api.SimpleDate
import io.reactivex.rxjava3.core.Observable
import java.util.Calendar

/**
 * The sign-up's profile step: the typed names, the picked gender and the birthday go to the flow's
 * data, and the strategy goes on to its next step. The fields the data asks for must be filled; a
 * birthday must be a real past date.
 */
class EnterProfilePresenter : BaseAuthPresenter<EnterProfileView>(), GenderHandler, AuthObservableHandler {

    private val data
        get() = signUpStrategy.dataHolder

    override fun onGenderSelected(gender: VkGender) {
        data.gender = gender
    }

    fun onContinueClick(firstName: String, lastName: String, birthday: SimpleDate) {
        val required = data.requiredFields
        val firstMissing = SignUpField.FIRST_NAME in required && firstName.isBlank()
        val lastMissing = SignUpField.LAST_NAME in required && lastName.isBlank()
        val genderMissing = SignUpField.GENDER in required && data.gender == VkGender.UNDEFINED
        val birthdayWrong = SignUpField.BIRTHDAY in required && !isPastDate(birthday)
        if (firstMissing || lastMissing || genderMissing) view?.showNameError(firstMissing, lastMissing)
        if (birthdayWrong) view?.onError(BirthdayErrorType.INCORRECT_DATE)
        if (firstMissing || lastMissing || genderMissing || birthdayWrong) return
        data.firstName = firstName.trim()
        data.lastName = lastName.trim()
        data.birthday = birthday.takeIf { it != SimpleDate.UNSET }
        statSender.onScreenSuccess(getScreen())
        signUpStrategy.nextStep(this)
    }

    private fun isPastDate(date: SimpleDate): Boolean {
        val calendar = Calendar.getInstance().apply { isLenient = false }
        return try {
            calendar.clear()
            calendar.set(date.year, date.month - 1, date.dayOfMonth)
            calendar.timeInMillis <= System.currentTimeMillis() && date.year >= 1900
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /** The profile is the last step the sign-up needs: its sign-in shows progress here. */
    override fun onAuthObservable(authObservable: Observable<AuthAccount>) {
        withProgress(authObservable, true).subscribe(AuthObserver())
    }

    override fun onSidResult(sid: String, signUpData: SignUpData?, observer: Observable<*>?) = Unit
}
