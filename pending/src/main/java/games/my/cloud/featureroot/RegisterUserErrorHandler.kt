/*
 * When any throwable arrives, reloads the current navigation destination by popping it inclusively
 * and navigating to it again; does nothing without one.
 */
package games.my.cloud.featureroot

internal class RegisterUserErrorHandler(private val activity: RootActivity) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        val currentId = activity.navController.currentDestination?.id
        if (currentId != null) {
            activity.navController.popBackStack(currentId, true)
            activity.navController.navigate(currentId)
        }
    }

}
