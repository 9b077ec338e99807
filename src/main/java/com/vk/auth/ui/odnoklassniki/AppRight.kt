/*
 * Handles the confirm click on the account migration screen, reading the presenter's state to
 * decide how to sign in the chosen user. A user that carries a silent account is authenticated
 * directly; otherwise the flow type picks between the password screen, a phone validation request
 * and opening the client auth activity in migration mode.
 */
package com.vk.auth.ui.odnoklassniki

import android.view.View
import com.vk.auth.PhoneValidator
import com.vk.auth.commonerror.utils.subscribeWithCommonErrors
import com.vk.auth.commonerror.utils.FunctionConsumer
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.main.VkClientAuthActivity
import com.vk.auth.ui.password.askpassword.AskPasswordData
import com.vk.auth.ui.password.askpassword.AskPasswordState
import com.vk.superapp.api.dto.auth.FlowType

internal class AppRight(val fragment: OdnoklassnikiToVkcFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val presenter = fragment.presenter
        // first throws NoSuchElementException when no user in the list is marked chosen, so one
        // must be selected before this click.
        val user = presenter.state.userList.first { it.chosen }
        val silentUser = user.silentUser
        if (silentUser != null) {
            presenter.jalsaVelHandler.authenticate(silentUser, AuthMetaInfo.EMPTY)
        } else {
            when (presenter.state.flowType) {
                FlowType.PASSWORD -> {
                    val sid = presenter.state.sid ?: ""
                    presenter.router.openAskPassword(
                        AskPasswordState("", sid, true, AskPasswordData.User(user.fullName, user.phone, user.avatarUrl))
                    )
                }
                FlowType.VALIDATE -> {
                    val state = presenter.state
                    // Starts from state.sid with an empty string as the second argument.
                    val validation = PhoneValidator.validatePhone(
                        PhoneValidator.ValidatePhoneParams(state.sid ?: "", "", false, false, false), PhoneValidator.ValidatePhoneHooks { }
                    )
                    // The doFinally action with id 0 turns off the login button's loading state
                    // whether validation succeeds, fails or is disposed.
                    val disposable = 
                        validation
                            .doOnSubscribe(FunctionConsumer(OnValidationSubscribe(presenter), 5))
                            .doFinally(PresenterRunnable(0, presenter)).subscribeWithCommonErrors(
                        presenter.commonErrorLazy.value,
                        OnValidationSuccess(presenter),
                        OnValidationError(presenter),
                        null
                    )
                    // Kept in the presenter's disposables so it can be disposed together with the
                    // presenter's other subscriptions.
                    presenter.disposables.add(disposable)
                }
                else -> {
                    // Reached for any other flow type, including a null one.
                    val state = presenter.state
                    val view = presenter.view as OdnoklassnikiToVkcFragment
                    val intent = VkClientAuthActivity.createIntent(
                        view.requireContext(),
                        sid = state.sid,
                        isMigration = true
                    )
                    view.activity?.startActivity(intent)
                }
            }
        }
    }
}
