/*
 * Handles the sheet's confirm click: it runs isAvailableInternal on the activity with the shared
 * email data and stats handler, then dismisses the sheet held in the shared reference.
 */
package com.vk.auth.oauth.component.impl.matching

import android.app.Activity
import android.view.View
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import kotlin.jvm.internal.Ref
import launcher.isAvailableInternal

class ModalCloseClickListener(private val state: MatchingState, private val activity: Activity, private val modalBottomSheet: Ref.ObjectRef<ModalBottomSheet?>) : View.OnClickListener {
    override fun onClick(v: View?) {
        isAvailableInternal(state.model, state.stats)
            .run(activity)
        // element stays null until show returns and the result is stored, so a click before then
        // dismisses nothing.
        modalBottomSheet.element?.dismiss()
    }
}
