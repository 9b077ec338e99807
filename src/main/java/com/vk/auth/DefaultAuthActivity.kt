package com.vk.auth

import androidx.fragment.app.FragmentActivity

/**
 * Host activity of the sign-in screens; the config's routers start it (or a subclass) with the
 * data of the flow in its extras.
 */
open class DefaultAuthActivity : FragmentActivity()
