package com.vk.auth.createvkemail

import account.AuthAccount
import com.vk.auth.R
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.main.AuthObservableHandler
import com.vk.auth.main.SignUpData
import io.reactivex.rxjava3.core.Observable

/**
 * The sign-up's create-mailbox step: the typed name is checked with the server (each answer kept
 * in [cache] by name); a free one becomes the sign-up's e-mail and the strategy goes on, a taken
 * one shows the reason and the free names offered, one of which the user may pick.
 */
class CreateVkEmailPresenter : BaseAuthPresenter<CreateVkEmailView>(), AuthObservableHandler {

    private val data
        get() = signUpStrategy.dataHolder

    val cache = AccessTokenCache(data.sid.orEmpty())

    var username = ""
        private set

    private var hasFocus = false
    private var error: String? = null
    private var locked = false
    private var suggestions: List<SuggestItem> = emptyList()

    override fun attachView(view: CreateVkEmailView) {
        super.attachView(view)
        showStatus()
        view.showSuggestions(suggestions)
        view.setSubmitEnabled(username.isNotBlank())
    }

    fun onUsernameChanged(text: String) {
        if (text == username) return
        username = text
        error = null
        showStatus()
        view?.setSubmitEnabled(text.isNotBlank())
    }

    fun onInputFocusChanged(hasFocus: Boolean) {
        this.hasFocus = hasFocus
        showStatus()
    }

    /** The offered name at [index] goes into the field. */
    fun onItemSelected(index: Int) {
        val item = suggestions.getOrNull(index) ?: return
        view?.setUsername(item.suggest)
        onUsernameChanged(item.suggest)
    }

    fun onContinueClick() {
        val name = username.trim()
        if (name.isEmpty()) return
        val cached = cache.cache.get(name)
        if (cached != null) {
            onChecked(name, cached)
            return
        }
        locked = true
        showStatus()
        val check = CreateVkEmailRequests.checkUsername(name, data.sid)
        disposeOnDestroy(withProgress(check, true).subscribe({
            CreateVkEmailModelCache(cache, name)(it)
            locked = false
            onChecked(name, it)
        }, {
            locked = false
            error = it.message ?: getString(R.string.vk_auth_create_email_taken)
            showStatus()
        }))
    }

    private fun onChecked(name: String, response: auth.email.EmailCreationResponse) {
        if (response.status) {
            error = null
            suggestions = emptyList()
            showStatus()
            view?.showSuggestions(suggestions)
            data.email = name + getString(R.string.vk_auth_create_email_domain)
            statSender.onScreenSuccess(getScreen())
            signUpStrategy.nextStep(this)
        } else {
            error = response.reason ?: getString(R.string.vk_auth_create_email_taken)
            suggestions = response.suggestions.orEmpty().map { SuggestItem(it) }
            showStatus()
            view?.showSuggestions(suggestions)
        }
    }

    private fun showStatus() {
        view?.showInputStatus(InputStatus(hasFocus, error, locked))
    }

    /** The mailbox is the last step the sign-up needs: its sign-in shows progress here. */
    override fun onAuthObservable(authObservable: Observable<AuthAccount>) {
        withProgress(authObservable, true).subscribe(AuthObserver())
    }

    override fun onSidResult(sid: String, signUpData: SignUpData?, observer: Observable<*>?) = Unit
}
