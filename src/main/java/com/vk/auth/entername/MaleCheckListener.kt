/*
 * Sends VkGender.MALE to the dispatch function when the button turns checked; unchecking is
 * ignored.
 */
package com.vk.auth.entername

import android.widget.CompoundButton
import com.vk.superapp.core.api.models.VkGender

class MaleCheckListener(
        listener: DispatchFunction1
) : CompoundButton.OnCheckedChangeListener {

    @JvmField
    val listener: (Any) -> Any = listener

    override fun onCheckedChanged(button: CompoundButton, z: Boolean) {
        if (z) {
            listener(VkGender.MALE)
        }
    }
}
