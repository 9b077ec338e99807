/*
 * Decides the next authorization step after a super-app token has been validated. invoke receives
 * the pair built by ResultPairMapper, a validation response plus profile data. It then routes to
 * the password prompt, to phone sign-up, or to the error callback. The profile shown to the user
 * always comes from the constructor's data, while the pair's second element is only compared with
 * it.
 */
package com.vk.auth.satauth

import authapi.ValidateSuperAppTokenResponse
import com.vk.auth.main.AuthFlow
import com.vk.auth.main.JalsaVelSource
import com.vk.auth.passport.VkPassportContract
import com.vk.auth.screendata.AuthData
import com.vk.auth.ui.password.askpassword.AskPasswordData
import com.vk.auth.ui.password.askpassword.AskPasswordState
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.Pair
import kotlin.jvm.functions.Function1

internal class AuthResultHandler(
    private val data: ProfileProviderData,
    private val authHelper: SatAuthController,
    private val passportData: VkPassportContract.PassportData?,
    private val callback: SatAuthController.SatErrorCallback,
    private val listener: CompositeDisposable
) : Function1<Pair<*, *>, Unit> {
    override fun invoke(it: Pair<*, *>) {
        val response = it.first as ValidateSuperAppTokenResponse
        val newData = it.second as ProfileProviderData

        val profile = data.profileData
        // Identity is compared, not equality, so a different instance holding equal values still
        // clears the SAT error.
        if (newData !== data) {
            authHelper.clearSatError()
        }

        val phone = profile.phone
        when {
            response.needPassword -> { //it is a login case
                authHelper.processSatLoginData(
                    AskPasswordState(
                        "",
                        response.token,
                        false,
                        AskPasswordData.User(profile.displayName(), profile.phone, profile.photo)
                    )
                )
            }
            // Reached only when no password is needed; a null or empty phone falls through to
            // onError(null).
            !phone.isNullOrEmpty() -> {
                authHelper.startSatSignUp(
                    AuthData.PhoneAuth("", phone, response.token),
                    AuthFlow(jalsaVelSource = JalsaVelSource.INTERNAL)
                )
            }
            else -> {
                callback.onError(null)
            }
        }
    }
}
