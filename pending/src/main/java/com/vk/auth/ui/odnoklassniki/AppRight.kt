package com.vk.auth.ui.odnoklassniki

import android.view.View
import com.vk.auth.AuthFlowHelper
import com.vk.auth.commonerror.utils.CommonErrorRxUtils
import com.vk.auth.commonerror.utils.FunctionConsumer
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.main.VkClientAuthActivity
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.ui.password.askpassword.AskPasswordData
import com.vk.auth.ui.password.askpassword.AskPasswordUser
import com.vk.superapp.api.dto.auth.FlowType
import rxutils.RxDisposables

/**
 * Continue handler. A user with silentUser logs in directly; otherwise flowType chooses password,
 * phone validation or the full auth activity.
 */
internal class AppRight(val fragment: OdnoklassnikiToVkcFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val presenter = fragment.presenter
        // Takes the first user with chosen set; if none is chosen, first throws
        // NoSuchElementException.
        val user = presenter.state.userList.first { it.chosen }
        val silentUser = user.silentUser
        if (silentUser != null) {
            presenter.jalsaVelHandler.handle(silentUser, AuthMetaInfo.EMPTY)
        } else {
            when (presenter.state.flowType) {
                FlowType.PASSWORD -> {
                    // A null sid is passed on as an empty string.
                    val sid = presenter.state.sid ?: ""
                    presenter.router.openAskPassword(
                        AskPasswordData(sid, AskPasswordUser.Profile(user.fullName, user.phone, user.avatarUrl))
                    )
                }
                FlowType.VALIDATE -> {
                    val model = VkClientAuthLib.model
                    val state = presenter.state
                    // Starts from state.sid with an empty string as the second argument; the
                    // validation flag is read at click time.
                    val validation = AuthFlowHelper.startPhoneValidation(
                        AuthFlowHelper.PhoneValidationParams(state.sid, "", model.validationSettings.isEnabled())
                    )
                    // doFinally with PresenterRunnable id 0 ends the loading state on success,
                    // error and disposal alike.
                    val disposable = CommonErrorRxUtils.subscribeWithCommonError(
                        validation
                            .doOnSubscribe(FunctionConsumer(OnValidationSubscribe(presenter), 5))
                            .doFinally(PresenterRunnable(0, presenter)),
                        presenter.commonErrorHandler,
                        OnValidationSuccess(presenter),
                        OnValidationError(presenter),
                        null
                    )
                    // Tracked in presenter.disposables, so clearing that container also cancels
                    // this validation.
                    RxDisposables.add(presenter.disposables, disposable)
                }
                else -> {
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
