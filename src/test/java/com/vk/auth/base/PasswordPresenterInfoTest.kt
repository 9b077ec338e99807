package com.vk.auth.base

import com.vk.auth.main.SignUpDataHolder
import org.junit.Assert.assertEquals
import org.junit.Test

/** A password step offers the password a saved login came with, not the device's fingerprint. */
class PasswordPresenterInfoTest {

    @Test
    fun theSavedPasswordIsTheSavedLoginsPassword() {
        val holder = SignUpDataHolder().apply { smartLockPassword = "saved-pass"; fingerprint = "device-fp" }
        assertEquals("saved-pass", PasswordPresenterInfo(holder).savedPassword)
    }
}
