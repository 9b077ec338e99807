package com.vk.auth.ui.fastlogin

import com.vk.auth.oauth.VkOAuthService
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.vk.superapp.core.extensions.findActivity
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.screendata.AuthData
import com.vk.auth.utils.VkAuthPhone
import com.vk.auth.main.VkClientAuthLib
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import textchanges.TextChangeEvent
import bus.RxBus

/**
 * The fast-login screen's presenter: it holds the screen's view, the
 * context its strings and errors are read from, the screen's state and the country the user picked
 * for phone input. It starts on the saved accounts or, with none, on the phone entry, and signs in
 * by the typed phone through its [authInteractor].
 */
class VkFastLoginPresenter(
    val context: Context,
    val view: FastLoginView,
) {
    /** Picked in the country list; phone input uses it in place of the default country. */
    var selectedCountry: Country? = null

    /** What the screen shows; [refresh] puts it on the view. */
    var state: VkFastLoginState = VkFastLoginState.LoadingState.INSTANCE

    /** The sign-in requests under way; cleared when the screen goes. */
    val disposables = CompositeDisposable()

    /** The validation session a sign-in goes on with, and the host's extras and meta info for it. */
    var sid: String? = null
    var extras: Bundle? = null
    var authMetaInfo: AuthMetaInfo? = null

    /** A sign-in waiting for the phone it was started with; a new phone drops it. */
    var pendingAuth: AuthData? = null

    /** The service the sheet's secondary sign-in button starts; none unless the host sets one. */
    var secondaryAuth: VkOAuthService? = null

    /** Whether the entry takes a login (email) beside the phone; the host sets it. */
    var emailAvailable = false

    /** Where the phone validation hands its result: the view's validationHandler. */
    val validationAdapter: FastLoginValidationListener = FastLoginValidationAdapter(view as VkFastLoginView)

    val authInteractor = FastLoginAuthInteractor(this)

    /** Signs a picked saved account in; its outcome comes back to the view through [FastLoginJalsaVelCallback]. */
    val jalsaVelHandler by lazy { VkJalsaVelHandler(context.findActivity() as FragmentActivity, FastLoginJalsaVelCallback(this)) }

    val defaultCountry: Country
        get() = AuthLibBridge.authModel.getDefaultCountry()

    fun isEmailAvailable() = emailAvailable

    /** Loads the accounts other apps of the family are signed in with (with none, or when they fail to load, the phone entry shows) and the countries. */
    fun onAttach() {
        disposables.add(
            Single.fromCallable { VkClientAuthLib.config.jalsaVelInfoProvider.let { it.getJalsaVelInfos(it.getTimeout()) }.map { FastLoginUser(it, null, 0, null) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturnItem(emptyList())
                .doOnSubscribe { ContinueOnSuccessAction(true, this).invoke(it) }
                .subscribe { users ->
                    updateState(
                        if (users.isEmpty()) VkFastLoginState.EnterLoginState(VkAuthPhone(selectedCountry ?: defaultCountry, ""), false, isEmailAvailable = isEmailAvailable(), isCreateAccountBtnAvailable = false)
                        else VkFastLoginState.LoadedUsersState(0, users.toMutableList(), false)
                    )
                    refresh()
                    updateButtons(true, true)
                }
        )
        disposables.add(AuthLibBridge.authModel.observeUpdates().subscribe(CountryListFunction(this), { view.setChooseCountryEnable(true) }))
        // The country picked in the list (ChooseCountryFragment posts it): later edits keep it, and the entry shows it.
        val onCountrySelected = CountrySelectedFunction(1, this, VkFastLoginPresenter::class.java, "onCountrySelected", "onCountrySelected(Lcom/vk/auth/enterphone/choosecountry/Country;)V", 0, 0)
        disposables.add(RxBus.instance.events().ofType(Country::class.java).subscribe { SetCountryAction(this).invoke(it); onCountrySelected(it) })
    }

    /** Opens the country list over the sheet. */
    fun onChooseCountryClick() {
        disposables.add(AuthLibBridge.authModel.observeUpdates().firstOrError().subscribe(ShowCountryListAction(this), { ShowAuthErrorAction(this, it).invoke() }))
    }

    fun onDetach() = disposables.clear()

    fun updateState(newState: VkFastLoginState) {
        state = newState
    }

    /** Drops a waiting sign-in and shows the state afresh. */
    fun resetState() {
        pendingAuth = null
        refresh()
    }

    /** Puts the state on the view. */
    fun refresh() {
        (view as VkFastLoginView).render(state)
    }

    /** Makes the buttons usable again: continue once a phone is typed (or with saved accounts), the country list as [chooseCountry] says. */
    fun updateButtons(enabled: Boolean, chooseCountry: Boolean) {
        val phone = (state as? VkFastLoginState.EnterLoginState)?.phone?.phoneWithoutCode.orEmpty()
        view.setContinueButtonEnabled(enabled && (state is VkFastLoginState.LoadedUsersState || phone.length >= 4))
        view.setChooseCountryEnable(chooseCountry)
    }

    /** Selects the saved account at [index]. */
    fun onUserSelected(index: Int) {
        val loaded = state as? VkFastLoginState.LoadedUsersState ?: return
        loaded.index = index
        (view as VkFastLoginView).usersAdapter.setSelectedPosition(index)
    }

    fun onPhoneChanged(text: CharSequence) = PhoneInputHandler(this).invoke(TextChangeEvent(text))

    fun onLoginChanged(text: CharSequence) = PhoneChangedHandler(this).invoke(TextChangeEvent(text))

    /**
     * Signs in with the selected saved account (through [jalsaVelHandler], with the host's meta info),
     * or by the typed phone: its country is found among the countries, then the phone is checked.
     */
    fun onContinueClick() {
        (state as? VkFastLoginState.LoadedUsersState)?.let { loaded ->
            val user = loaded.users.getOrNull(loaded.index) ?: return
            disposables.add(jalsaVelHandler.authenticate(user.info, authMetaInfo ?: AuthMetaInfo.DEFAULT))
            return
        }
        val enterState = state as? VkFastLoginState.EnterLoginState ?: return
        val phone = VkAuthPhone.PhoneFormatter.formatPhone(enterState.phone.country, enterState.phone.phoneWithoutCode)
        disposables.add(AuthLibBridge.authModel.observeUpdates().firstOrError().subscribe(CountriesLoadedFunction(this, phone), { ShowAuthErrorAction(this, it).invoke() }))
    }
}
