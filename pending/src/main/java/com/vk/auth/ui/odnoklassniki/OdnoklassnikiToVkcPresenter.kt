package com.vk.auth.ui.odnoklassniki

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import authdelegate.AuthDelegate
import com.vk.api.sdk.exceptions.ApiException
import com.vk.auth.commonerror.utils.CommonErrorRxUtils
import com.vk.auth.delegates.validatephone.ValidatePhoneRouter
import com.vk.auth.migration.VkMigrationResult
import com.vk.auth.ui.fastlogin.VkJalsaVelHandler
import com.vk.auth.utils.IconShadowUtils
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setVisible
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.registration.funnels.toFieldValue
import com.vk.jalsavel.JalsaVelInfo
import com.vk.stat.sak.scheme.SchemeStatSak
import commonerror.ErrorViewData
import errormapper.CommonErrorViewMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import auth.model.GetUserInfoByPhone
import rxextensions.plusAssign
import api.request.SuperappBridgeHelper

class OdnoklassnikiToVkcPresenter(
    private val context: Context,
    private val view: OdnoklassnikiView,
) {

    /**
     * Must be assigned before renderState or selectAccount runs, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var state: OdnoklassnikiToVkcState

    /**
     * Lazy, so the error delegate is built only when renderState first subscribes. Like every
     * other cast here, it throws ClassCastException unless view is an OdnoklassnikiToVkcFragment.
     */
    private val commonErrorLazy = lazy {
        val delegate = (view as OdnoklassnikiToVkcFragment).createErrorViewDelegate()
        CommonErrorViewMapper(delegate)
    }
    private val authDelegate = AuthDelegate(context, null)
    private val router = ValidatePhoneRouter(context, false, null)
    private val jalsaVelHandler = VkJalsaVelHandler(
        run {
            // Unwraps the context down to the hosting FragmentActivity
            var baseContext = context
            // Walks the ContextWrapper chain until a FragmentActivity is found. If the chain ends
            // without one, the `!!` throws while the presenter is being constructed.
            while (baseContext !is FragmentActivity && baseContext is ContextWrapper) {
                baseContext = baseContext.baseContext
            }
            (baseContext as? FragmentActivity)!!
        },
        object : VkJalsaVelHandler.JalsaVelDelegate() {
            override fun showErrorDialog(error: Throwable, errorMessage: String, commonError: ErrorViewData) {
                commonError.handle {
                    (view as OdnoklassnikiToVkcFragment).showToast(errorMessage)
                }
            }

            override fun showErrorMessage(message: String?, commonError: ErrorViewData, code: Int) {
                commonError.handle {
                    (view as OdnoklassnikiToVkcFragment).showToast(message)
                }
            }

            override fun onCancelled() {
                (view as OdnoklassnikiToVkcFragment).loginButton.setLoading(false)
            }

            override fun onRetry() {
                (view as OdnoklassnikiToVkcFragment).loginButton.setLoading(true)
            }

            // Finishing silent auth re-renders, which puts the screen back into its loading state
            // and repeats both requests.
            override fun onFinished() {
                renderState()
            }
        }
    ).apply {
        // The callback is attached after construction because it needs this presenter instance.
        odnoklassnikiCallback = OdnoklassnikiAuthHandler(this@OdnoklassnikiToVkcPresenter)
    }
    private val disposables = CompositeDisposable()

    fun renderState() {
        val v = (view as OdnoklassnikiToVkcFragment)
        val mainInfo = state.mainInformation

        v.name.text = mainInfo.fullName
        v.serviceName.text = mainInfo.serviceName
        v.pollCheckbox.setGone()

        v.avatarVkAuth.load(mainInfo.avatarUrl, IconShadowUtils.createDefaultImageOptions(v.avatarVkAuth.context))
        mainInfo.serviceIcon?.let {
            v.avatarVkAuth.showServiceIcon(it)
        }
        v.chain.setVisible()

        v.errorView.setGone()

        v.recycler.setGone()
        v.shimmer.setVisible()
        // The login button stays disabled until a result arrives.
        v.loginButton.isEnabled = false
        v.shimmer.startShimming()
        v.shimmer.startLoading()

        RegistrationFunnel.trackScreen(SchemeStatSak.EventScreen.VKC_ACCOUNT_LINK_LOADING, null, null)
        // zip emits only once both the phone lookup and the silent-auth source have emitted. A
        // failure in either one goes to onFinalError.
        disposables += CommonErrorRxUtils.subscribeWithCommonErrors(
            Observable.zip(
                SuperappBridgeHelper.apiBridge().authApi.getUserInfoByPhone(state.sakToken),
                Observable.create(JalsaVelInfoSource()),
                BuildAccountList::invoke,
            )
                .subscribeOn(vd.a_2.c)
                .observeOn(AndroidSchedulers.mainThread()),
            commonErrorLazy.value,
            onNext = {
                state = state.copy(
                    userList = it.second,
                    sid = it.first.sid,
                    flowType = it.first.flowType,
                    maskedPhone = it.first.maskedPhone,
                )
                it.second.firstOrNull()?.let { a -> selectAccount(a) }
                (view as OdnoklassnikiToVkcFragment).showContent(state)
            },
            onFinalError = { commonError ->
                // 1115 means the migration token is no longer valid
                if ((commonError.error as? ApiException)?.code == 1115) {
                    // An invalid token replaces the whole screen and records TOKEN_ERROR as the
                    // migration result.
                    RegistrationFunnel.trackScreen(SchemeStatSak.EventScreen.VKC_ACCOUNT_LINK_TOKEN_ERROR)
                    with((view as OdnoklassnikiToVkcFragment)) {
                        migrationResult = VkMigrationResult.TOKEN_ERROR
                        invalidTokenView.setVisible()
                        nestedScroll.setGone()
                        buttonLayout.setGone()
                    }
                } else {
                    // Any other failure is recorded as a network error and shows content without a
                    // state.
                    val fields = arrayListOf(
                        RegistrationFunnel.createField(SchemeStatSak.RegistrationFieldItem.Name.IS_NET_ERROR, "1")
                    )
                    RegistrationFunnelsTracker.trackEvent(SchemeStatSak.EventScreen.VKC_ACCOUNT_NOT_FOUND, fields)
                    (view as OdnoklassnikiToVkcFragment).showContent()
                }
                commonError.markHandled()
            }
        )
    }

    /**
     * Rebuilds every entry so that exactly the entries equal to user are checked. If user is not
     * in the list, nothing ends up checked.
     */
    fun selectAccount(user: VkcMigrationUserInfo) {
        val newUsers = state.userList.toMutableList()

        state.userList.forEachIndexed { index, element ->
            newUsers[index] = VkcMigrationUserInfo(
                fullName = element.fullName,
                phone = element.phone,
                avatarUrl = element.avatarUrl,
                isChecked = element == user,
                silentUser = element.silentUser,
            )
        }

        state = state.copy(userList = newUsers)
        (view as OdnoklassnikiToVkcFragment).showContent(state)
    }

    /**
     * Orders silent-auth accounts first and the account found by phone last. As a result, the
     * account preselected in renderState is the first silent one, if there is any.
     */
    private object BuildAccountList : Function2<GetUserInfoByPhone, List<JalsaVelInfo>, Pair<GetUserInfoByPhone, List<VkcMigrationUserInfo>>> {
        override fun invoke(p1: GetUserInfoByPhone, p2: List<JalsaVelInfo>): Pair<GetUserInfoByPhone, List<VkcMigrationUserInfo>> {
            val users = mutableListOf<VkcMigrationUserInfo>()
            val silentSsoUsersList = p2.map {
                VkcMigrationUserInfo(
                    fullName = "${it.firstName} ${it.lastName}",
                    phone = it.phone.orEmpty(),
                    avatarUrl = it.avatarUrl.orEmpty(),
                    silentUser = it
                )
            }
            // There is no phone-found entry when the response has no profile. Its phone is the
            // masked number from the response.
            val realAccountUser = p1.profile?.let {
                VkcMigrationUserInfo(
                    fullName = "${it.firstName} ${it.lastName}",
                    phone = p1.maskedPhone.orEmpty(),
                    avatarUrl = it.avatarUrl.orEmpty(),
                )
            }
            users.addAll(silentSsoUsersList)
            if (realAccountUser != null) {
                users.add(realAccountUser)
            }
            // The list is empty. A null isOldPhone counts as false, and the field is attached only
            // when the value is true.
            if (!users.isNotEmpty()) {
                val isOldPhone = p1.isOldPhone ?: false
                val params = if (isOldPhone) {
                    arrayListOf(
                        RegistrationFunnel.createField(
                            SchemeStatSak.RegistrationFieldItem.Name.IS_OLD_SERVICE_NUMBER,
                            isOldPhone.toFieldValue()
                        )
                    )
                } else {
                    null
                }
                RegistrationFunnelsTracker.trackEvent(SchemeStatSak.EventScreen.VKC_ACCOUNT_NOT_FOUND, params)
            } else {
                // Example: two silent accounts plus a profile give ACCOUNT_FOUND_BY_NUMBER "1" and
                // ACCOUNT_FOUND_SEAMLESSLY "2". Counts of zero are left out.
                val realAccountsCount = if (realAccountUser != null) 1 else 0
                val seamlesslyAccountsSize = silentSsoUsersList.size
                val params = ArrayList<SchemeStatSak.RegistrationFieldItem>()
                if (realAccountsCount != 0) {
                    params.add(RegistrationFunnel.createField(SchemeStatSak.RegistrationFieldItem.Name.ACCOUNT_FOUND_BY_NUMBER, realAccountsCount.toString()))
                }
                if (seamlesslyAccountsSize != 0) {
                    params.add(RegistrationFunnel.createField(SchemeStatSak.RegistrationFieldItem.Name.ACCOUNT_FOUND_SEAMLESSLY, seamlesslyAccountsSize.toString()))
                }
                RegistrationFunnelsTracker.trackEvent(SchemeStatSak.EventScreen.VKC_ACCOUNT_FOUND, params)
            }
            return p1 to users
        }
    }
}
