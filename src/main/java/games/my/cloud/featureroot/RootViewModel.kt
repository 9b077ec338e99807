/*
 * Holds the app-wide error shown at the root and the actions registered for it. showError and
 * clearError do not change state directly: each launches a coroutine in viewModelScope that
 * updates mutableError and pendingActions, so the change lands after the call returns. As
 * ShowErrorCoroutine does it, actions from different keys pile up while the error type stays the
 * same and are dropped when the type changes.
 */
package games.my.cloud.featureroot

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import games.my.cloud.authflow.AuthWorkflow
import games.my.cloud.base.ErrorGlobalTypes
import stat.RootRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

class RootViewModel(
    val statRepository: RootRepository,
    val authWorkflow: AuthWorkflow
) : ViewModel() {
    var showErrorJob: Job? = null;

    var hideErrorJob: Job? = null;

    var retryCount = 0;

    val mutableError: MutableLiveData<ErrorGlobalTypes?> = MutableLiveData<ErrorGlobalTypes?>(null);

    /**
     * Same LiveData instance as mutableError, not a read-only view.
     */
    val error: MutableLiveData<ErrorGlobalTypes?> = mutableError;

    // Actions registered for the current error, by key
    val pendingActions: LinkedHashMap<String, suspend () -> Unit> = LinkedHashMap<String, suspend () -> Unit>();

    val authState get() = authWorkflow.state

    /**
     * Shows the global error of this type; the action (nothing when null) runs on retry.
     */
    fun showError(type: ErrorGlobalTypes, key: String?, action: (suspend () -> Unit)?) {
        // A null key becomes an empty string, so keyless calls share one slot. For example,
        // showError(T, null, a) then showError(T, null, b) leaves only b.
        viewModelScope.launch { ShowErrorCoroutine(this@RootViewModel, type, key.orEmpty(), action ?: {}).invokeSuspend() }
    }

    fun clearError() {
        viewModelScope.launch { HideErrorCoroutine(this@RootViewModel).invokeSuspend() }
    }

}
