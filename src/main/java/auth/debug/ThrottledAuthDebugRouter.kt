package auth.debug

import android.content.Context
import com.vk.auth.AuthDebugRouter

/**
 * Forwards only every fifth call to the wrapped router.
 */
class ThrottledAuthDebugRouter(
    private val authDebugRouter: AuthDebugRouter
) : AuthDebugRouter
{
    private var callCount = 0

    override fun openDebugScreen(context: Context) {
        // The counter resets after each forward, so calls 5, 10 and 15 reach the wrapped router.
        if (++callCount >= 5) {
            authDebugRouter.openDebugScreen(context)
            callCount = 0
        }
    }
}
