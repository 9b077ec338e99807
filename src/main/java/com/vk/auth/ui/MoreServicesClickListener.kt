/*
 * On click, builds a popup list of the given OAuth services anchored to the button, sizes it to
 * its widest row and shows it. A picked row goes through ServiceItemClickListener to
 * servicesView.onServiceSelected, which forwards the info to container.onServiceInfoClicked. An
 * empty list makes the click do nothing.
 */
package com.vk.auth.ui

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.ListPopupWindow

internal class MoreServicesClickListener(
    val container: VkOAuthContainerView,
    val button: VkExternalServiceLoginButton,
    val serviceInfos: List<VkOAuthServiceInfo>
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (serviceInfos.isNotEmpty()) {
            val servicesView = VkOAuthServicesView(container.context, button, serviceInfos)
            servicesView.onServiceSelected = {
                container.onServiceInfoClicked(it)
            }
            val dialog = ListPopupWindow(container.context, null, 0, R.style.VkMoreServicesDialogTheme)
            val adapter = OAuthServiceAdapter(container.context, serviceInfos)
            dialog.setAdapter(adapter)
            dialog.setDropDownGravity(5)
            dialog.anchorView = button
            // Starts at 0 and ends as the largest measured row width; for example, rows of 120,
            // 180 and 150 px give 180.
            var width = 0
            // UNSPECIFIED specs let each row report its natural width instead of one limited by a
            // parent.
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            var parent: FrameLayout? = null
            var v: View? = null
            var measuredViewType = 0
            // Measure every item to find the widest one for the popup width
            for (index in 0 until adapter.items.size) {
                val type = adapter.getItemViewType(index)
                // A view is reused only for rows of the same view type. A new type clears v, so
                // getView inflates a fresh row instead of rebinding a mismatched one.
                if (type != measuredViewType) {
                    measuredViewType = type
                    v = null
                }
                if (parent == null) {
                    // A single detached FrameLayout serves as the parent for every row, so
                    // inflation gets layout params without joining a real hierarchy.
                    parent = FrameLayout(adapter.context)
                }
                v = adapter.getView(index, v, parent)
                v.measure(widthMeasureSpec, heightMeasureSpec)
                val measuredWidth = v.measuredWidth
                if (measuredWidth > width) {
                    width = measuredWidth
                }
            }
            // The width is set before show, so the popup opens at the measured width.
            dialog.setContentWidth(width)
            dialog.setOnItemClickListener(ServiceItemClickListener(adapter, servicesView, dialog))
            dialog.show()
        }
    }
}
