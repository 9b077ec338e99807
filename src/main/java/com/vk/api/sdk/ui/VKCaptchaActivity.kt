package com.vk.api.sdk.ui

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

/**
 * Asks the user for the captcha the social SDK's request waits on: the answer typed into [input]
 * is kept in [answer] for the waiting request.
 */
class VKCaptchaActivity : Activity() {

    lateinit var input: EditText

    /** The captcha picture; [progress] shows until it is set (`app.task.DispatchTask`). */
    lateinit var image: ImageView
    lateinit var progress: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        input = EditText(this)
        image = ImageView(this)
        progress = ProgressBar(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(image)
            addView(progress)
            addView(input)
        })
    }

    companion object {
        @JvmStatic
        var answer: String? = null
    }
}
