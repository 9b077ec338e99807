package com.vk.auth.main

/**
 * The host app's part of the sign-in screens.
 */
interface AuthCallbacks
