package com.vk.auth.main

/** The router of the sign-in screens the host activity gives the library (AuthLibBridge.authRouter). */
interface AuthRouter3
