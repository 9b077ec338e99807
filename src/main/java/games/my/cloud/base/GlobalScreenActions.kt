/*
 * Abstract AppCompatActivity that declares screen-wide actions: bottom navigation visibility,
 * showing a global error of a given type, and user account calls.
 */
package games.my.cloud.base

abstract class GlobalScreenActions : androidx.appcompat.app.AppCompatActivity() {
    abstract fun hideBottomNav()
    abstract fun showBottomNav()

    abstract fun showGlobalError(type: ErrorGlobalTypes, message: String? = null, func: (suspend () -> Unit)?)

    abstract fun checkAuth()
    abstract fun registerUser()
    abstract fun launchAuthVK()
}
