package com.vk.auth.credentials

/**
 * A login and password the device's credentials manager offers for sign-in.
 */
class Credentials(val login: String, val password: String)
