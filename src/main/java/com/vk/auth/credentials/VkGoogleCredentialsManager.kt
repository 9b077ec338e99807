/*
 * Wraps the Google Identity sign-in and credential-saving clients behind the Credentials
 * interface. wrapFragment and wrapActivity return inner helpers bound to this manager. The
 * fragment helper starts a password sign-in and later turns the returned Intent into
 * VkAuthCredentials. The activity helper saves a username and password. Each request's Task
 * completes into SmartLockLoadCallback or SmartLockSaveCallback, and both share resolveOrFail for
 * errors.
 */
package com.vk.auth.credentials

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.ResolvableApiException
import auth.model.VkAuthCredentials
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem
import com.vk.superapp.core.utils.VKCLogger
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.identity.SignInPassword
import com.google.android.gms.tasks.Task

class VkGoogleCredentialsManager(context: Context) : Credentials {

    private val appContext = context.applicationContext

    /**
     * The client is built on first use, so constructing the manager creates no client until a
     * request or parse happens.
     */
    private val signInClient: SignInClient by lazy {
        Preconditions.checkNotNull(context)
        Identity.getSignInClient(context)
    }

    private val saveClient by lazy {
        Preconditions.checkNotNull(context)
        Identity.getCredentialSavingClient(context)
    }

    override fun wrapActivity(activity: Activity): ActivityCredentialHelper =
        ActivityCredentialHelper(activity)

    override fun wrapFragment(fragment: Fragment): FragmentCredentialHelper =
        FragmentCredentialHelper(fragment)

    override fun createSmartLockHelper(): SignInHelper = SignInHelper()

    inner class FragmentCredentialHelper(
        val fragment: Fragment
    ) : Credentials.CredentialsProvider {

        override fun requestCredentials(
            requestCode: Int,
            fallbackRequestCode: Int,
            failListener: (Throwable?) -> Unit
        ) {
            // The event is recorded before the request is sent, so it counts every attempt,
            // whether or not credentials come back.
            RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.SMART_LOCK_USE_SUGGEST)
            // The wrapped listener records a Smart Lock cancellation on every failure path,
            // resolution failures included, before calling the caller's listener.
            val loadCallback = SmartLockLoadCallback(
                owner = this,
                requestCode = requestCode,
                failListener = { throwable ->
                    RegistrationFunnel.trackSmartLockCanceled()
                    failListener.invoke(throwable)
                },
                manager = this@VkGoogleCredentialsManager,
                fallbackRequestCode = fallbackRequestCode
            )
            val request = BeginSignInRequest.Builder()
                .setPasswordRequestOptions(
                    BeginSignInRequest.PasswordRequestOptions.Builder()
                        .setSupported(true)
                        .build()
                )
                .build()
            signInClient.beginSignIn(request)
                .addOnCompleteListener(loadCallback)
        }

        // Returns null when the Intent holds no usable credential. The exception is logged and not
        // passed on.
        override fun parseCredential(data: Intent): VkAuthCredentials? = runCatching {
            signInClient.getSignInCredentialFromIntent(data)
                .let { VkAuthCredentials(it.id, it.password) }
        }.onFailure { VKCLogger.logThrowable(it) }.getOrNull()
    }

    inner class ActivityCredentialHelper(
        val activity: Activity
    ) : Credentials.ActivityProvider {

        override fun saveCredentials(
            credentials: VkAuthCredentials,
            successListener: () -> Unit,
            failListener: (Throwable?) -> Unit
        ) {
            // A null password is saved as an empty string.
            val request = SavePasswordRequest.Builder()
                .setSignInPassword(SignInPassword(credentials.username, credentials.password.orEmpty()))
                .build()
            saveClient.savePassword(request)
                .addOnCompleteListener(SmartLockSaveCallback(this, successListener, this@VkGoogleCredentialsManager, failListener))
        }
    }

    inner class SignInHelper

    companion object {
        /**
         * This is the shared failure path for both callbacks. startIntent chooses which component
         * and request code launch the resolution.
         */
        @JvmStatic
        fun resolveOrFail(
            manager: VkGoogleCredentialsManager,
            task: Task<*>,
            failListener: (Throwable?) -> Unit,
            startIntent: (IntentSender) -> Unit
        ) {
            // A task with no exception reaches failListener with null.
            val exception = task.exception

            // Для статуса 4 разрешение ошибки не запускаем, сразу сообщаем о неудаче
            if (exception is ResolvableApiException && exception.status.statusCode != 4) {
                // A missing resolution makes the !! throw. runCatching turns that, or any failure
                // to start the intent, into a failListener call.
                runCatching {
                    val intentSender = exception.status.resolution!!.intentSender
                    startIntent.invoke(intentSender)
                }.onFailure(failListener)
            } else {
                failListener.invoke(exception)
            }
        }
    }
}
