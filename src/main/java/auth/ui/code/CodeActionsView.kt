/*
 * Drives the buttons under a code-entry form. Widgets are looked up once from the given layout,
 * then applyState sets their visibility, enablement and click handler from a ButtonContainerState
 * and stores it as the current state. The constructor applies a state showing only the
 * confirm-another-way link.
 */
package auth.ui.code

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import buttons.ButtonHelper
import codestate.MethodSelectorItem
import com.vk.auth.ui.VkLoadingButton
import com.vk.core.extensions.setGone
import games.my.cloud.R

internal class CodeActionsView(layout: ConstraintLayout, private val resendClick: () -> View.OnClickListener) {

    private val confirmAnotherWayView: TextView = layout.findViewById<TextView>(R.id.confirm_another_way)!!
    private val timerView: TextView = layout.findViewById<TextView>(R.id.timer_view)!!
    val continueButton: VkLoadingButton = layout.findViewById<VkLoadingButton>(R.id.edit)!!
    private val errorView: View = layout.findViewById<View>(R.id.restore_access_btn)!!
    private val buttonHelper = ButtonHelper()
    var state: ButtonContainerState = ButtonContainerState()
        private set

    init {
        applyState(ButtonContainerState(isConfirmAnotherWayVisible = true))
    }

    /**
     * Timer and error views are hidden on every call, whatever the state says. The link is shown
     * only when its flag is set and codeState is neither SkipItem nor MobileIdScreenItem; a null
     * codeState passes.
     */
    fun applyState(newState: ButtonContainerState) = with(newState) {
        timerView.setGone()
        errorView.setGone()
        continueButton.isVisible = isContinueVisible
        confirmAnotherWayView.isVisible = (codeState !is MethodSelectorItem.SkipItem && codeState !is MethodSelectorItem.MobileIdScreenItem) && isConfirmAnotherWayVisible
        continueButton.isEnabled = isContinueEnable
        confirmAnotherWayView.setText(R.string.vk_enter_another_code_way)
        // resendClick is invoked on each call, so the link gets a freshly built listener every
        // time a state is applied.
        confirmAnotherWayView.setOnClickListener(resendClick.invoke())
        state = this
    }

    internal data class ButtonContainerState(
        val codeState: MethodSelectorItem? = null,
        val isConfirmAnotherWayVisible: Boolean = false,
        val isContinueVisible: Boolean = false,
        val isContinueEnable: Boolean = false,
        val isInErrorState: Boolean = false,
    )
}
