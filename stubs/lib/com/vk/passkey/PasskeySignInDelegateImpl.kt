package com.vk.passkey

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.credentials.CredentialManager
import android.credentials.CredentialOption
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import com.vk.passkey.api.signin.PasskeySignInCallback

/**
 * Stand-in of the kit's optional passkey module (not part of this app): signs in with a passkey
 * through the platform credential manager (Android 14 and up), asking it for a public-key
 * credential with the server's request JSON and telling [callback] its answer. Without the
 * platform service the sign-in fails at once. Activity results are not used by it.
 */
class PasskeySignInDelegateImpl(private val callback: PasskeySignInCallback) {

    fun signInViaPasskey(activity: Activity, passkeyData: String) {
        val manager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.getSystemService(Context.CREDENTIAL_SERVICE) as CredentialManager?
        } else {
            null
        }
        if (manager == null) {
            callback.onSignInError(UnsupportedOperationException("No platform credential manager"))
            return
        }
        val data = Bundle().apply { putString("androidx.credentials.BUNDLE_KEY_REQUEST_JSON", passkeyData) }
        val option = CredentialOption.Builder("androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL", data, data).build()
        manager.getCredential(
            activity,
            GetCredentialRequest.Builder(Bundle()).addCredentialOption(option).build(),
            CancellationSignal(),
            activity.mainExecutor,
            object : OutcomeReceiver<GetCredentialResponse, GetCredentialException> {
                override fun onResult(result: GetCredentialResponse) =
                    callback.onSignInResult(result.credential.data.getString("androidx.credentials.BUNDLE_KEY_AUTHENTICATION_RESPONSE_JSON").orEmpty())

                override fun onError(error: GetCredentialException) = callback.onSignInError(error)
            }
        )
    }

    @Suppress("UNUSED_PARAMETER")
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) = Unit
}
