package app.webauth

import account.AuthAccount
import authstate.AuthState
import com.vk.auth.AuthHelper
import com.vk.auth.base.AuthView
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.main.AuthMetaInfo

/**
 * Presenter of the OAuth web page: the sign-in [authState] that sent the user to the page goes on
 * with what the page hands back.
 */
class OAuthPresenter(val authState: AuthState) : BaseAuthPresenter<AuthView>() {

    /** The page gave a session: it is the signed-in account. */
    fun authByAccount(account: AuthAccount) {
        withProgress(AuthHelper.authByAccount(context, account, AuthMetaInfo.DEFAULT), true).subscribe(AuthObserver())
    }

    /** The page confirmed without a session: the sign-in it stood in the way of runs again. */
    fun retryAuth() = startAuth(authState)
}
