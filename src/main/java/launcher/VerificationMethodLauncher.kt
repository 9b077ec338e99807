package launcher

import androidx.fragment.app.FragmentManager
import com.vk.auth.verification.method_selection.api.MethodSelectionCallbacks
import com.vk.auth.verification.method_selection.api.VerificationMethodRequest

/**
 * Opens the verification-method selector for a request, its answers going to the callbacks;
 * [requestCode] tells its results apart. The selector's sheet waits in pending with the code-check
 * screens, so for now this opens nothing.
 */
class VerificationMethodLauncher(val requestCode: Int) {

    @Suppress("UNUSED_PARAMETER")
    fun launch(fragmentManager: FragmentManager, callbacks: MethodSelectionCallbacks, request: VerificationMethodRequest) = Unit
}
