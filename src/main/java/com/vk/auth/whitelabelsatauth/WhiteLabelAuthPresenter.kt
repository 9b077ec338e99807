package com.vk.auth.whitelabelsatauth

import androidx.fragment.app.FragmentActivity
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.commonerror.utils.subscribeWithCommonErrors
import com.vk.di.getComponent
import com.vk.jalsavel.JalsaVelInfo
import com.vk.whitelabelauth.di.WhiteLabelAuthComponent
import com.vk.whitelabelauth.di.WhiteLabelAuthService
import scopes.ScopeHolder

/**
 * Silent sign-in of an existing account with a partner's service token ([data]'s sat): the
 * white-label service bound in the kit's graph finds the session the token belongs to, the screen
 * shows its profile, and "sign in" hands that profile to the service. No session, a failed
 * sign-in or a failed lookup leave the screen; a phone that may not sign in is told so first.
 */
internal class WhiteLabelAuthPresenter(
    private val data: WhiteLabelAuthData,
    private val activity: FragmentActivity
) : BaseAuthPresenter<WhiteLabelAuthView>(), WhiteLabelAuthPresenterApi {

    /** The profile the token belongs to, once the service has found it. */
    var profileInfo: JalsaVelInfo? = null

    private val service: WhiteLabelAuthService by lazy {
        getComponent(ScopeHolder.wrap(this), WhiteLabelAuthComponent::class).provideService()
    }

    override fun attachView(view: WhiteLabelAuthView) {
        super.attachView(view)
        val onProfile = ProfileInfoHandler(this, view)
        disposables.add(service.observeSession(data.sat).subscribeWithCommonErrors(null, { onProfile(it) }, ErrorHandlerRef(this)))
    }

    override fun onAuthClick() {
        val info = profileInfo ?: return
        service.startJalsaVel(info, activity, { view?.closeScreen() }, ResetPresenterRef(this))
    }

    override fun onClose() {
        view?.closeScreen()
    }

    /** Forgets the profile and leaves the screen. */
    fun resetPresenter() {
        profileInfo = null
        view?.closeScreen()
    }
}
