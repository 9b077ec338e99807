package com.vk.auth.main

/**
 * Opens the sign-in flow's screens.
 */
interface AuthRouter3
