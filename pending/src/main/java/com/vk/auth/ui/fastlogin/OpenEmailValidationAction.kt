/*
 * Once an AuthInfo arrives, copies its sid into the email auth data and starts the auth activity
 * to validate that email, with phone entry disabled.
 */
package com.vk.auth.ui.fastlogin

import android.content.Intent

import auth.AuthInfo
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.screendata.AuthData

internal class OpenEmailValidationAction(
    private val emailAuth: AuthData.EmailAuth,
    private val presenter: VkFastLoginPresenter
) : (AuthInfo) -> Unit {

    override fun invoke(result: AuthInfo) {
        presenter.apply {
            // The sid is set before the data is put into the intent, so the extra already carries
            // it.
            emailAuth.sid = result.sid
            (validationAdapter as FastLoginValidationAdapter).view.run {
                // The target activity class comes from AuthLibBridge and is started from the
                // view's context.
                val intent = Intent(context, AuthLibBridge.getActivityClass())
                    .putExtra("disableEnterPhone", true)
                intent.putExtra("validateEmailData", emailAuth)
                // Adds the view's request key to the intent through DefaultAuthActivity.
                DefaultAuthActivity.putRequestKey(intent, getRequestKey())
                context.startActivity(intent)
            }
        }
    }
}
