package auth.debug

import android.content.Context
import com.vk.auth.b_2

/**
 * Forwards only every fifth call to the wrapped router.
 */
class ThrottledAuthDebugRouter(
    private val authDebugRouter: b_2
) : b_2
{
    private var callCount = 0

    override fun a(context: Context) {
        // The counter resets after each forward, so calls 5, 10 and 15 reach the wrapped router.
        if (++callCount >= 5) {
            authDebugRouter.a(context)
            callCount = 0
        }
    }
}
