package sdkinit

import android.content.Context

/**
 * Stand-in of the extended sign-in SDK's initializer (the SDK is not part of the app): it keeps
 * the application context it was first initialized with.
 */
object AuthSdkInitializer {
    @Volatile
    var context: Context? = null
        private set

    fun initialize(context: Context) {
        if (this.context == null) this.context = context.applicationContext
    }
}
