/*
 * Starts the activity class that AuthLibBridge exposes, with phone entry disabled and the access
 * token, phone mask and display flags packed into one CheckAccessRequiredData extra. The extra
 * keys are the contract with the receiving activity, so renaming them breaks what it reads.
 */
package app.authaccess

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import app.checkaccess.CheckAccessNavigator
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.verification.checkaccess.CheckAccessRequiredData

class CheckAccessLauncher(
    context: Context,
    fragmentManager: FragmentManager
) : CheckAccessNavigator(context, fragmentManager) {

    override fun openCheckAccess(
        satToken: String,
        phoneMask: String?,
        isFullscreen: Boolean,
        requestAccessFactor: Boolean
    ) {
        context.startActivity(
            Intent(context, AuthLibBridge.activityClass)
                .putExtra("disableEnterPhone", true)
                .putExtra(
                    "validateAccessData",
                    CheckAccessRequiredData(satToken, phoneMask, isFullscreen, requestAccessFactor)
                )
        )
    }

}
