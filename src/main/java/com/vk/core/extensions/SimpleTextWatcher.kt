/*
 * TextWatcher base whose before and after hooks are final no-ops, leaving only onTextChanged to
 * implement.
 */
package com.vk.core.extensions

import android.text.Editable
import android.text.TextWatcher

abstract class SimpleTextWatcher : TextWatcher {
    final override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    final override fun afterTextChanged(s: Editable) {}
}
