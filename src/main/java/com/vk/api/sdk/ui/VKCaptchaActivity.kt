package com.vk.api.sdk.ui

import android.app.Activity
import android.os.Bundle
import android.widget.EditText

/**
 * Asks the user for the captcha the social SDK's request waits on: the answer typed into [input]
 * is kept in [d] for the waiting request.
 */
class VKCaptchaActivity : Activity() {

    lateinit var input: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        input = EditText(this)
        setContentView(input)
    }

    companion object {
        @JvmStatic
        var d: String? = null
    }
}
