/*
 * Feeds the password screen to EnterPasswordPresenter: each edit of the first field hides the
 * message and goes out on a PublishSubject that the presenter reads through passwordChanges. The
 * presenter's rating comes back through one shared message line. The strong-password feature
 * decides whether the fragment itself enables continue or leaves that to the presenter.
 */
package com.vk.auth.enterpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.vk.auth.R
import com.vk.auth.base.BaseAuthFragment
import com.vk.core.extensions.setGone
import com.vk.core.extensions.show
import com.vk.toggle.anonymous.SakFeatures
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import textchanges.TextChangeEvent

/**
 * The sign-up's password screen: the password typed twice. With the strong-password feature the
 * server rates it as it is typed and continue opens once it is usable; else any typed password
 * may go on. Continue hands it to EnterPasswordPresenter.
 */
class EnterPasswordFragment : BaseAuthFragment<EnterPasswordPresenter>(), EnterPasswordView {

    private lateinit var passwordView: EditText
    private lateinit var repeatView: EditText
    private lateinit var messageView: TextView
    private lateinit var continueButton: View
    /**
     * A PublishSubject replays nothing, so edits made before the presenter subscribes are lost to
     * it.
     */
    private val changes = PublishSubject.create<TextChangeEvent>()

    override fun createPresenter(savedInstanceState: Bundle?) = EnterPasswordPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createContentView(R.layout.vk_auth_enter_password_screen, inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        passwordView = ViewCompat.requireViewById(view, R.id.vk_auth_enter_password_field)
        repeatView = ViewCompat.requireViewById(view, R.id.vk_auth_enter_password_repeat)
        messageView = ViewCompat.requireViewById(view, R.id.vk_auth_enter_password_error)
        continueButton = ViewCompat.requireViewById(view, R.id.vk_auth_enter_password_continue)
        // Bound before the watcher is added, so a subscription made while binding sees every edit.
        presenter.bindView(this)
        passwordView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            // Only the first field is watched; editing the repeat changes neither the message nor
            // continue.
            override fun afterTextChanged(s: Editable) {
                // Hidden before the event goes out, so a message the presenter shows in answer to
                // that event stays up.
                messageView.setGone()
                // With the feature off, continue follows non-emptiness: typing "a" enables it and
                // clearing the field disables it. With the feature on, only the presenter sets it.
                if (!SakFeatures.Type.FEATURE_STRONG_PASSWORD.hasFeatureEnabled()) setContinueEnabled(s.isNotEmpty())
                changes.onNext(TextChangeEvent(s.toString()))
            }
        })
        continueButton.setOnClickListener {
            // Both texts go as typed; comparing them is left to the presenter.
            presenter.onContinueClick(passwordView.text.toString(), repeatView.text.toString())
        }
    }

    override fun onBeforeDestroyView() = presenter.detachView()

    override fun setLoading(isLoading: Boolean) {
        passwordView.isEnabled = !isLoading
        repeatView.isEnabled = !isLoading
    }

    override fun setSubmitEnabled(enabled: Boolean) = setContinueEnabled(enabled)

    override fun setPasswords(password: String, repeat: String) {
        // setText runs the watcher, so filling the field also hides the message and emits a change
        // event.
        passwordView.setText(password)
        repeatView.setText(repeat)
    }

    override fun passwordChanges(): Observable<TextChangeEvent> = changes

    override fun onPasswordCleared() {
        messageView.setGone()
        setContinueEnabled(false)
    }

    override fun setContinueEnabled(enabled: Boolean) {
        continueButton.isEnabled = enabled
    }

    /**
     * Every kind of message shares this one line, and a new one replaces the last.
     */
    private fun showText(text: String) {
        messageView.text = text
        messageView.show()
    }

    override fun showSecurityError(message: String) = showText(message)

    override fun showPasswordInvalid(message: String) = showText(message)

    override fun showPasswordNormal(message: String) = showText(message)

    override fun showPasswordOk() = messageView.setGone()

    override fun showPasswordCheckError(message: String) = showText(message)
}
