/*
 * Text callback that ignores its input, clears both name fields' error state, hides the name error
 * and repaints any error background in the theme's content color.
 */
package com.vk.auth.entername

import app.ui.theme.resolveThemeColor
import com.vk.auth.R
import com.vk.core.extensions.setGone

internal class ClearErrorsAction(
    @JvmField val fragment: EnterProfileFragment
) : (CharSequence) -> Unit {

    override fun invoke(charSequence: CharSequence) {
        fragment.firstNameView.setErrorState(false)
        fragment.lastNameView.setErrorState(false)
        fragment.nameErrorView.setGone()
        fragment.errorBackground?.setBackgroundColor(resolveThemeColor(fragment.requireContext(), R.attr.vk_background_content))
    }
}
