/*
 * Listener that resumes authorization once phone validation ends. Both onPhoneValidationError and
 * onValidationResult unregister it from AuthCallbackRegistry first. Each then either calls onError
 * or builds an Observable of AuthAccount through AuthHelper and hands it to authAction. Silent
 * re-auth needs jalsaVelParams, while a sid with hash needs only the session's steps.
 */
package com.vk.auth.handlers

import android.content.Context
import account.AuthAccount
import authstate.AuthState
import com.vk.auth.AuthHelper
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.main.AuthResultListener
import com.vk.auth.validation.SidBase
import com.vk.auth.validation.VkPhoneValidationErrorReason
import com.vk.jalsavel.JalsaVelInfoUtils
import com.vk.superapp.api.dto.auth.VkCheckSilentTokenStep
import com.vk.superapp.core.api.models.JalsaVelData.JalsaVelParams
import io.reactivex.rxjava3.core.Observable

class JalsaVelValidationHandler(
    private val appContext: Context,
    private val authMetaInfo: AuthMetaInfo,
    private val jalsaVelParams: JalsaVelParams?,
    private val authSession: AuthState,
    private val authAction: (Observable<AuthAccount>) -> Unit,
    private val onError: () -> Unit
) : AuthResultListener {

    override fun onPhoneValidationError(reason: VkPhoneValidationErrorReason) {
        AuthCallbackRegistry.remove(this)
        // A retry happens only when the reason is LATER or UNLINK and params are present. For
        // example, LATER with params retries, while LATER with null params, or any other reason,
        // calls onError.
        if (jalsaVelParams == null || (reason != VkPhoneValidationErrorReason.LATER && reason != VkPhoneValidationErrorReason.UNLINK)) {
            onError()
        } else {
            // Validation was postponed or unlinked: retry the silent auth with the validation step recorded
            authSession.steps.add(VkCheckSilentTokenStep.PHONE_VALIDATION)
            // Combines the params' token, uuid and user id with the session id from authMetaInfo.
            val jalsaVelInfo =
                JalsaVelInfoUtils.createJalsaVelInfo(
                    jalsaVelParams.token,
                    jalsaVelParams.uuid,
                    jalsaVelParams.userId,
                    authMetaInfo.sessionId
                )
            val auth =
                AuthHelper.authBySilentUser(appContext, authSession, jalsaVelInfo, authMetaInfo)
            authAction(auth)
        }
    }

    /**
     * Unlike the error path, this adds no PHONE_VALIDATION step to the session.
     */
    override fun onValidationResult(result: SidBase) {
        AuthCallbackRegistry.remove(this)
        var observable: Observable<AuthAccount>? = null
        when (result) {
            is SidBase.SidOnly -> {
                // Without params, a SidOnly result builds nothing, so observable stays null and
                // authAction is not called.
                if (jalsaVelParams != null) {
                    val jalsaVelInfo =
                        JalsaVelInfoUtils.createJalsaVelInfo(
                            jalsaVelParams.token,
                            jalsaVelParams.uuid,
                            jalsaVelParams.userId,
                            authMetaInfo.sessionId
                        )
                    observable = AuthHelper.authBySilentUser(
                        appContext,
                        authSession,
                        jalsaVelInfo,
                        authMetaInfo
                    )
                }
            }
            is SidBase.SidWithHash -> {
                // A fresh AuthState carrying the phone_activation_sid grant, the sid and hash, and
                // a copy of the steps the session has recorded so far.
                val authState = AuthState().apply {
                    params.put("grant_type", "phone_activation_sid")
                    params.put("sid", result.sid)
                    params.put("hash", result.hash)
                    steps.addAll(authSession.steps)
                }
                observable = AuthHelper.authByState(
                    appContext,
                    authState,
                    authMetaInfo
                )
            }
            else -> Unit
        }
        // SidBase kinds other than these two also reach here with nothing to deliver.
        if (observable != null) {
            authAction(observable)
        }
    }

    /**
     * These events are no-ops, so they leave this listener registered.
     */
    override fun onAccountSelected(authResult: AuthAccount) = Unit

    override fun onSkip() = Unit

    override fun onBack() = Unit
    override fun onRestart() = Unit
    override fun onRetry() = Unit
    override fun onDismiss() = Unit
    override fun onCancel() = Unit
}
