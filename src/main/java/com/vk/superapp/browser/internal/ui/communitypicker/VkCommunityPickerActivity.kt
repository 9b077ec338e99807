package com.vk.superapp.browser.internal.ui.communitypicker

import androidx.appcompat.app.AppCompatActivity
import com.vk.core.util.Screen

/**
 * The mini-app's community picker screen. Only the widest its group sheet may grow is called so far
 * (DialogShowHandler); the screen itself waits with the mini-app browser.
 */
class VkCommunityPickerActivity : AppCompatActivity() {

    companion object {
        /**
         * 480dp, the cap the kit's other sheets keep (BottomSheetShowListener).
         */
        val maxSheetWidth: Int
            get() = Screen.dp(480)
    }
}
