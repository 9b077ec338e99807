/*
 * Binds the profile screen to EnterProfilePresenter: onViewCreated finds the views, adds watchers
 * that clear errors and keep `birthday` parsed from the date text, routes the gender buttons and
 * continue to the presenter, and attaches it last. The presenter answers through the view calls,
 * and birthday errors of the contract's type wait in birthDayError while server errors show at
 * once.
 */
package com.vk.auth.entername

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.vk.auth.R
import com.vk.auth.base.BaseAuthFragment
import com.vk.auth.ui.VkAuthErrorStatedEditText
import com.vk.core.extensions.setGone
import com.vk.core.extensions.show
import com.vk.superapp.multiaccount.api.SimpleDate

/**
 * The sign-up's profile screen: first and last name, gender and birthday (typed as DD.MM.YYYY, the
 * dots put in as the digits come). Continue hands them to EnterProfilePresenter, which shows here
 * what is missing or wrong.
 */
class EnterProfileFragment : BaseAuthFragment<EnterProfilePresenter>(), EnterProfileView {

    lateinit var firstNameView: VkAuthErrorStatedEditText
    lateinit var lastNameView: VkAuthErrorStatedEditText
    lateinit var nameErrorView: TextView

    /** Tinted while a name error shows; this layout has none. */
    var errorBackground: View? = null

    lateinit var birthDayView: VkAuthErrorStatedEditText
    lateinit var birthDayErrorView: TextView

    /** An error of the birthday waiting to show once the date is typed out or the field left. */
    internal var birthDayError: EnterProfileContract.BirthdayErrorType? = null

    /** The date text last set as a whole (empty while it is typed). */
    var previousText = ""
    /**
     * Stays UNSET until the field holds exactly ten characters, the length of DD.MM.YYYY, and goes
     * back to UNSET on any shorter or longer text.
     */
    var birthday: SimpleDate = SimpleDate.UNSET
    var continueButton: View? = null

    override fun createPresenter(savedInstanceState: Bundle?) = EnterProfilePresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createContentView(R.layout.vk_auth_enter_profile_screen, inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstNameView = ViewCompat.requireViewById(view, R.id.vk_auth_enter_profile_first_name)
        lastNameView = ViewCompat.requireViewById(view, R.id.vk_auth_enter_profile_last_name)
        nameErrorView = ViewCompat.requireViewById(view, R.id.vk_auth_enter_profile_name_error)
        birthDayView = ViewCompat.requireViewById(view, R.id.vk_auth_enter_profile_birthday)
        birthDayErrorView = ViewCompat.requireViewById(view, R.id.vk_auth_enter_profile_birthday_error)
        continueButton = ViewCompat.requireViewById(view, R.id.vk_auth_enter_profile_continue)

        val clearErrors = ClearErrorsAction(this)
        firstNameView.addTextChangedListener(watcher { clearErrors(it) })
        lastNameView.addTextChangedListener(watcher { clearErrors(it) })
        // Assigning the array replaces any input filters the layout set on the field.
        birthDayView.filters = arrayOf(BirthdayInputFilter(this))
        birthDayView.onFocusChangeListener = BirthdayFocusListener(this)
        birthDayView.addTextChangedListener(watcher {
            // For example "01.02.2000" has ten characters and is parsed, while "01.02.200" gives
            // UNSET, which continue then passes on as it is.
            birthday = if (it.length == 10) SimpleDate.Parser.parse(it.toString()) else SimpleDate.UNSET
            // Any edit of the date drops a shown error, whether it came from the presenter or the
            // server.
            birthDayView.setErrorState(false)
            birthDayErrorView.setGone()
        })
        val gender = GenderViewHolder(view)
        gender.maleButton.setOnCheckedChangeListener(MaleCheckListener(DispatchFunction1(0, presenter)))
        gender.femaleButton.setOnCheckedChangeListener(FemaleCheckListener(DispatchFunction1(0, presenter)))
        // The texts go untrimmed; the presenter checks for blanks and trims before storing.
        continueButton?.setOnClickListener {
            presenter.onContinueClick(firstNameView.text.toString(), lastNameView.text.toString(), birthday)
        }
        // Attached last, so any view call the presenter makes on attach finds every field set.
        presenter.attachView(this)
    }

    private fun watcher(onChanged: (Editable) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable) = onChanged(s)
    }

    override fun onBeforeDestroyView() = presenter.detachView()

    /**
     * Only the text fields are locked; the gender buttons and continue keep their state.
     */
    override fun setLoading(isLoading: Boolean) {
        firstNameView.isEnabled = !isLoading
        lastNameView.isEnabled = !isLoading
        birthDayView.isEnabled = !isLoading
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        continueButton?.isEnabled = enabled
    }

    /**
     * The shared text shows whatever the flags are: when only the gender is missing the presenter
     * passes (false, false), so no field is marked but the text still appears.
     */
    override fun showNameError(firstName: Boolean, lastName: Boolean) {
        firstNameView.setErrorState(firstName)
        lastNameView.setErrorState(lastName)
        nameErrorView.show()
    }

    override fun onError(error: TextIdProvider) {
        // Any other kind of TextIdProvider matches neither branch and has no effect.
        when (error) {
            is EnterProfileContract.BirthdayErrorType -> {
                birthDayError = error
                // A fresh focus listener is run with the field's current focus, so the stored
                // error is handled as a focus change would handle it.
                BirthdayFocusListener(this).onFocusChange(birthDayView, birthDayView.isFocused)
            }
            is ServerErrorType -> {
                birthDayView.setErrorState(true)
                birthDayErrorView.text = error.text
                birthDayErrorView.show()
            }
        }
    }

    /**
     * In DD.MM.YYYY the dots stand at indexes 2 and 5; the lazy set is read through its value.
     */
    companion object {
        /** Where the dots of DD.MM.YYYY stand. */
        val dotAllowedPositions = lazy { setOf(2, 5) }
    }
}
