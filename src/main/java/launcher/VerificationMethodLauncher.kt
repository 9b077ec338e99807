package launcher

import androidx.fragment.app.FragmentManager
import com.vk.auth.verification.method_selection.api.MethodSelectionCallbacks
import com.vk.auth.verification.method_selection.api.VerificationMethodRequest
import com.vk.auth.verification.method_selection.impl.MethodSelectionBottomSheetFragment

/**
 * Opens the verification-method selector for a request, its answers going to the callbacks;
 * [requestCode] tells its results apart (the sheet's tag).
 */
class VerificationMethodLauncher(val requestCode: Int) {

    fun launch(fragmentManager: FragmentManager, callbacks: MethodSelectionCallbacks, request: VerificationMethodRequest) =
        MethodSelectionBottomSheetFragment.create(request, callbacks).show(fragmentManager, "method_selector_$requestCode")

    /** Hands the callbacks to a sheet the fragment manager brought back (a recreation drops them). */
    fun reattach(fragmentManager: FragmentManager, callbacks: MethodSelectionCallbacks) {
        (fragmentManager.findFragmentByTag("method_selector_$requestCode") as? MethodSelectionBottomSheetFragment)?.callbacks = callbacks
    }
}
