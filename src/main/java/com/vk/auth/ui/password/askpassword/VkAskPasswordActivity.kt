package com.vk.auth.ui.password.askpassword

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.vk.auth.internal.AuthLibBridge

/**
 * Hosts the ask-password sheet (AskPasswordFragment) for the data it is started with; the sheet's
 * view reports its actions here, and closing the sheet closes the activity.
 */
class VkAskPasswordActivity : AppCompatActivity(), AskPasswordActions {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is AskPasswordFragment && !isChangingConfigurations) finish()
            }
        }, false)
        if (savedInstanceState == null) {
            AskPasswordFragment().apply { arguments = Bundle(intent.extras) }.show(supportFragmentManager, TAG)
        }
    }

    /** "Not my account": the sign-in host opens for another account. */
    override fun onLoginStarted() {
        startActivity(Intent(this, AuthLibBridge.config.activityClass))
        finish()
    }

    override fun onForgotPasswordClicked() = Unit

    override fun onNextClicked() = Unit

    override fun onPasswordCleared() = Unit

    companion object {
        private const val TAG = "AskPasswordFragment"
        private const val EXTRA_DATA = "extra_extend_token_password_data"

        /** Opens the sheet asking the password for [data]; [extras] join the sheet's arguments. */
        @JvmStatic
        fun start(context: Context, data: AskPasswordData, extras: Bundle?) {
            val intent = Intent(context, VkAskPasswordActivity::class.java).putExtra(EXTRA_DATA, data)
            extras?.let { intent.putExtras(it) }
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
