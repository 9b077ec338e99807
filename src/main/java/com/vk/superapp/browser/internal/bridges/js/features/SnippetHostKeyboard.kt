package com.vk.superapp.browser.internal.bridges.js.features

import android.app.Activity
import com.vk.core.util.KeyboardUtils

/** Hides the soft keyboard over the mini app's screen, as the snippet's snackbar and silent add ask. */
internal fun Activity.hideKeyboard() = KeyboardUtils.hideKeyboard(this)
