/*
 * Forwards focus changes of a view to the fragment's presenter, which must be a
 * CreateVkEmailPresenter or the cast fails.
 */
package com.vk.auth.createvkemail

import android.view.View

class CreateVkEmailFocusListener(val fragment: CreateVkEmailFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        (fragment.presenter as CreateVkEmailPresenter).onInputFocusChanged(hasFocus)
    }
}
