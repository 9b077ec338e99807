package com.vk.auth

import account.AuthAccount
import com.vk.auth.main.AuthMetaInfo
import com.vk.dto.common.id.UserId
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem.EventType
import com.vk.superapp.core.utils.VKCLogger

/**
 * Tells the sign-in funnel that the sign-in of [authResult] (started as [authMetaInfo] says)
 * ended with its session provided; [accountStored] when the model has stored it already.
 */
internal class AuthAnalyticsCompletedDelegate(
    private val authMetaInfo: AuthMetaInfo,
    private val authResult: AuthAccount,
    private val accountStored: Boolean
) {

    /** The funnel event of the provided session. */
    val eventType: EventType
        get() = EventType.ACCESS_TOKEN_PROVIDED

    /** The fast silent sign-in's success screen for an exchange login, else the funnel's current screen. */
    val screen: EventScreen?
        get() = if (authResult.target?.isExchangeLogin == true) EventScreen.FAST_SILENT_AUTH_SUCCESS else RegistrationFunnelsTracker.screenState.currentScreen()

    fun trackCompleted(prevUserId: UserId, userId: UserId) {
        VKCLogger.logDebug(
            "[AuthAnalytics] sign-in of ${userId.value} completed (source ${authMetaInfo.jalsaVelSource}, " +
                "previous user ${prevUserId.value}, stored $accountStored)"
        )
    }
}
