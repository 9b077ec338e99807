/*
 * Requests a list of permissions and reports the outcome through a callback taking two lists.
 */
package games.my.cloud.interfaces

import androidx.annotation.Keep

@Keep
interface IPermissionRequester {
    fun requestPermissions(permissions: List<String>, onResult: (List<String>, List<Int>) -> Unit)
}
