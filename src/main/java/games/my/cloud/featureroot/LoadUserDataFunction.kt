/*
 * Exposes the activity's loadUserData as a suspend function value and returns its Result
 * unchanged.
 */
package games.my.cloud.featureroot

class LoadUserDataFunction(
    private val activity: RootActivity
) : suspend () -> Result<Any?> {

    override suspend fun invoke(): Result<Any?> {
        return activity.loadUserData()
    }
}
