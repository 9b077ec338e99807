package com.vk.auth.entername

import com.vk.core.extensions.getThemeAttrColor
import com.vk.core.extensions.setGone

internal class ClearErrorsAction(
    @JvmField val fragment: EnterProfileFragment
) : (CharSequence) -> Unit {

    /**
     * The text is ignored: any edit clears both name fields' errors.
     */
    override fun invoke(charSequence: CharSequence) {
        fragment.firstNameView.isErrorState = false
        fragment.lastNameView.isErrorState = false
        fragment.nameErrorView.setGone()
        // Skipped when errorBackground is null.
        fragment.errorBackground?.setBackgroundColor(fragment.requireContext().getThemeAttrColor(R.attr.vk_background_content))
    }
}
