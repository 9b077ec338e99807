/*
 * Routes a check-access request either to a full-screen activity or, as a fragment result, to a
 * bottom sheet listening on CheckAccessBottomSheetFragment.RESULT_KEY. The same result key also
 * carries an error-close signal. Both paths wrap their arguments in a Parcelable, and the bundle
 * key ("open_sms" or "close_with_error") tells the listener which case it received.
 */
package app.checkaccess

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.ui.checkaccess.CheckAccessBottomSheetFragment
import com.vk.auth.verification.checkaccess.CheckAccessRequiredData

/**
 * Navigation for [CheckAccessBottomSheetFragment]
 */
open class CheckAccessNavigator constructor(
        val context: Context,
        private val fragmentManager: FragmentManager
) : CheckAccessRouter {
    override fun openCheckAccess(
        satToken: String,
        phoneMask: String?,
        isFullscreen: Boolean,
        requestAccessFactor: Boolean
    ) {
        val validateAccessData = CheckAccessRequiredData(satToken, phoneMask, isFullscreen, requestAccessFactor)
        // When isFullscreen is true the data goes as an intent extra to a newly started activity;
        // otherwise nothing is started and only a listener registered for RESULT_KEY sees the
        // data.
        if (isFullscreen) {
            val intent = Intent(context, DefaultAuthActivity.BottomSheetActivity::class.java)
            intent.putExtra("validateAccessData", validateAccessData)
            context.startActivity(intent)
        } else {
            val bundle = Bundle()
            bundle.putParcelable("open_sms", validateAccessData)
            // Hands the bundle over to the fragment manager
            fragmentManager.setFragmentResult(CheckAccessBottomSheetFragment.RESULT_KEY, bundle)
        }
    }

    /**
     * Uses the same result key as the non-fullscreen open path, so a listener must check which
     * bundle key is present to tell an error close from an open request.
     */
    fun showCloseWithError(errorText: String, isFullscreen: Boolean) {
        val bundle = Bundle()
        bundle.putParcelable("close_with_error", CheckAccessBottomSheetFragment.CloseWithError(errorText, isFullscreen))
        fragmentManager.setFragmentResult(CheckAccessBottomSheetFragment.RESULT_KEY, bundle)
    }
}
