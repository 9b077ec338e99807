package com.vk.superapp.vkpay

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.vk.superapp.browser.R

/**
 * The fingerprint prompt the wallet's secure token is read behind, over androidx.biometric.
 */
object VkTouchIdHelper {

    private val USER_CLOSED = setOf(
        BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON, BiometricPrompt.ERROR_CANCELED
    )

    /** Whether the device has a strong biometric the user has enrolled. */
    fun hasBiometric(context: Context): Boolean =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * The prompt: [success] when the user is recognised, [fail] when the user closes it, [error] when
     * the device can't check (no hardware or fingerprint, locked out). An attempt that is not
     * recognised leaves the prompt open for another.
     */
    class Builder {
        private var title: String = ""
        private var subtitle: String? = null
        private var success: (BiometricPrompt.AuthenticationResult) -> Unit = {}
        private var error: () -> Unit = {}
        private var fail: () -> Unit = {}

        fun setTitle(title: String) = apply { this.title = title }

        fun setSubtitle(subtitle: String?) = apply { this.subtitle = subtitle }

        fun setSuccessCallback(callback: (BiometricPrompt.AuthenticationResult) -> Unit) = apply { success = callback }

        fun setErrorCallback(callback: () -> Unit) = apply { error = callback }

        fun setFailCallback(callback: () -> Unit) = apply { fail = callback }

        fun authenticate(activity: FragmentActivity) {
            val info = BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setNegativeButtonText(activity.getString(R.string.vk_cancel))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build()
            BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = success(result)

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) =
                    if (errorCode in USER_CLOSED) fail() else error()
            }).authenticate(info)
        }
    }
}
