/*
 * Turns a validated phone result into a new auth activity, and opens the password sheet on
 * request. Both use the context given at construction.
 */
package com.vk.auth.delegates.validatephone

import android.content.Context
import android.content.Intent
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.RegistrationTrackingElement
import com.vk.auth.ValidatePhoneData
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.ui.password.askpassword.AskPasswordData
import com.vk.auth.ui.password.askpassword.VkAskPasswordActivity
import com.vk.auth.validation.ValidationResultListener

class ValidatePhoneRouter(
    private val context: Context,
    private val disableEnterPhone: Boolean,
    private val listProvider: (() -> List<RegistrationTrackingElement>)?
) : ValidationResultListener {

    /**
     * Starts the activity class taken from AuthLibBridge, passing the flag and the data as extras.
     * Tracking elements are attached only when a provider was given and it returns a non-null
     * list.
     */
    override fun onValidated(data: ValidatePhoneData) {
        context.startActivity(
            Intent(context, AuthLibBridge.activityClass)
                .putExtra("disableEnterPhone", disableEnterPhone)
                .putExtra("validatePhoneData", data)
                .also { intent -> listProvider?.invoke()?.let { DefaultAuthActivity.putTrackingElements(intent, it) } }
        )
    }

    /** Opens the sheet asking the password of the account [data] names. */
    fun openAskPassword(data: AskPasswordData) = VkAskPasswordActivity.start(context, data, null)
}
