package app.authaccess

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import app.checkaccess.CheckAccessNavigator
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.verification.checkaccess.f_2

class CheckAccessLauncher(
    context: Context,
    manager: FragmentManager
) : CheckAccessNavigator(context, manager) {

    override fun openCheckAccess(
        satToken: String,
        phoneMask: String?,
        isFullscreen: Boolean,
        requestAccessFactor: Boolean
    ) {
        // Opens the check as an activity rather than through the fragment manager, with phone
        // entry turned off and the token and flags packed into one extra.
        context.startActivity(
            Intent(context, AuthLibBridge.b())
                .putExtra("disableEnterPhone", true)
                .putExtra(
                    "validateAccessData",
                    f_2(satToken, phoneMask, isFullscreen, requestAccessFactor)
                )
        )
    }

}
