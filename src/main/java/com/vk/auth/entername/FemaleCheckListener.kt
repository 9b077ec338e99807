/*
 * Radio-button listener that passes VkGender.FEMALE to the dispatch function only when the button
 * becomes checked; unchecking does nothing.
 */
package com.vk.auth.entername

import android.widget.CompoundButton
import com.vk.superapp.core.api.models.VkGender

class FemaleCheckListener(
        listener: DispatchFunction1
) : CompoundButton.OnCheckedChangeListener {

    @JvmField
    val listener: (Any) -> Any = listener

    override fun onCheckedChanged(button: CompoundButton, isSelected: Boolean) {
        if (isSelected) {
            listener(VkGender.FEMALE)
        }
    }
}
