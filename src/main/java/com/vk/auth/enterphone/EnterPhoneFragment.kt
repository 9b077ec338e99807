/*
 * Lets the user type a phone number for EnterPhonePresenter: the field is set to the presenter's
 * country, a watcher enables continue once the text holds a digit, and continue hands the raw text
 * over.
 */
package com.vk.auth.enterphone

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.vk.auth.R
import com.vk.auth.base.BaseAuthFragment
import com.vk.auth.ui.VkAuthPhoneView

/**
 * The sign-up's phone screen: the number, after the country's dialling code. Continue, open once a
 * number is typed, hands it to EnterPhonePresenter.
 */
class EnterPhoneFragment : BaseAuthFragment<EnterPhonePresenter>(), EnterPhoneView {

    private lateinit var phoneView: VkAuthPhoneView
    private lateinit var continueButton: View

    override fun createPresenter(savedInstanceState: Bundle?) = EnterPhonePresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createContentView(R.layout.vk_auth_enter_phone_screen, inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        phoneView = ViewCompat.requireViewById(view, R.id.vk_auth_enter_phone_view)
        continueButton = ViewCompat.requireViewById(view, R.id.vk_auth_enter_phone_continue)
        // Set before the watcher is added and before attaching, from the sign-up data's country or
        // else the model's default.
        phoneView.setCountry(presenter.country)
        phoneView.phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            // For example "(" alone leaves continue off, while "9" turns it on.
            override fun afterTextChanged(s: Editable) = setSubmitEnabled(s.any { it.isDigit() })
        })
        // The presenter keeps only the digits and prefixes the dialling code, so "912 345" with
        // code 7 becomes "+7912345".
        continueButton.setOnClickListener { presenter.onContinueClick(phoneView.phoneEditText.text.toString()) }
        // Attached after the views are found and the listeners are set.
        presenter.attachView(this)
    }

    override fun onBeforeDestroyView() = presenter.detachView()

    /**
     * Only the number is locked; continue keeps its state.
     */
    override fun setLoading(isLoading: Boolean) {
        phoneView.phoneEditText.isEnabled = !isLoading
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        continueButton.isEnabled = enabled
    }
}
