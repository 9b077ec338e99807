/*
 * Shows the create-mailbox form and passes what the user does to CreateVkEmailPresenter.
 * onViewCreated finds the field, error text, suggestion list and continue button. It then wires
 * edits, focus and clicks to the presenter, and attaches the view last. The presenter calls back
 * through setUsername, showInputStatus, showSuggestions, setLoading and setSubmitEnabled, and the
 * view is detached before it is destroyed.
 */
package com.vk.auth.createvkemail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.vk.auth.R
import com.vk.auth.base.BaseAuthFragment
import com.vk.core.extensions.setGone
import com.vk.core.extensions.show

/**
 * The sign-up's create-mailbox screen: the name typed before the mail domain, its error and the
 * free names offered under it. Continue hands the name to CreateVkEmailPresenter.
 */
class CreateVkEmailFragment : BaseAuthFragment<CreateVkEmailPresenter>(), CreateVkEmailView {

    /**
     * Assigned in onViewCreated; reading any of these earlier throws.
     */
    lateinit var usernameView: EditText
    lateinit var errorView: TextView
    lateinit var suggestsView: LinearLayout
    var continueButton: View? = null

    override fun createPresenter(savedInstanceState: Bundle?) = CreateVkEmailPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createContentView(R.layout.vk_auth_create_vk_email_screen, inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        usernameView = ViewCompat.requireViewById(view, R.id.vk_auth_create_email_username)
        errorView = ViewCompat.requireViewById(view, R.id.vk_auth_create_email_error)
        suggestsView = ViewCompat.requireViewById(view, R.id.vk_auth_create_email_suggests)
        continueButton = ViewCompat.requireViewById(view, R.id.vk_auth_create_email_continue)

        usernameView.onFocusChangeListener = CreateVkEmailFocusListener(this)
        usernameView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            // Every edit reaches the presenter. A picked name fires this as well, and the
            // presenter then ignores its own second call with the same text.
            override fun afterTextChanged(s: Editable) = presenter.onUsernameChanged(s.toString())
        })
        continueButton?.setOnClickListener { presenter.onContinueClick() }
        // Done last, because attachView immediately pushes the status, suggestions and submit
        // state into the views found above.
        presenter.attachView(this)
    }

    override fun onBeforeDestroyView() = presenter.detachView()

    override fun setUsername(username: String) {
        usernameView.setText(username)
        // Puts the cursor after the last character: "abc" leaves it at 3.
        usernameView.setSelection(username.length)
    }

    override fun showInputStatus(status: InputStatus) {
        // A locked status makes the field read-only while the name is checked. A null error hides
        // the error line, and any other value shows it.
        usernameView.isEnabled = !status.locked
        if (status.error == null) {
            errorView.setGone()
        } else {
            errorView.text = status.error
            errorView.show()
        }
    }

    override fun showSuggestions(suggestions: List<SuggestItem>) {
        // The list is rebuilt on every call, so an empty list leaves no rows.
        suggestsView.removeAllViews()
        val pick = PresenterIntSetter(presenter)
        suggestions.forEachIndexed { index, item ->
            val row = LayoutInflater.from(suggestsView.context).inflate(R.layout.vk_auth_create_vk_email_suggest, suggestsView, false) as TextView
            row.text = item.suggest
            // Each row captures its own index: the third row passes 2 to pick.
            row.setOnClickListener { pick(index) }
            suggestsView.addView(row)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // setLoading and setSubmitEnabled set the same flag, so whichever call comes last decides
        // the button's state.
        continueButton?.isEnabled = !isLoading
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        continueButton?.isEnabled = enabled
    }
}
