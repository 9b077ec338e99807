/*
 * Renders TariffHourItem rows for a horizontal RecyclerView driven by a ScaleLayoutManager, which
 * the listeners cast to. Each row is sized to its title, and clicking a row scrolls it to the
 * center. Gaining focus scrolls to the manager's center item and changes scaling. D-pad left and
 * right move the centered row by one, stopping at either end; up leads to the tabs, down to the
 * buy button, and back calls onBackPressed.
 */
package games.my.cloud.feature_tariff.adapters

import android.view.KeyEvent
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout

import games.my.cloud.adelegate.adapterDelegate
import games.my.cloud.feature_tariff.R
import games.my.cloud.feature_tariff.databinding.ItemTariffHourBinding

import android.view.LayoutInflater

fun tariffHourDelegate(onBackPressed: () -> Unit) =
    adapterDelegate<TariffHourItem, ItemTariffHourBinding>(
        { parent -> ItemTariffHourBinding.inflate(LayoutInflater.from(parent.context), parent, false) }
    ) {
        bind {
            binding.title.setText(item.title)
            binding.title.setTextColor(item.color)
            binding.dot.isVisible = item.showDot

            // Unspecified measure specs so the item width follows the title text
            binding.title.measure(0, 0)
            // Gives the row an explicit width equal to its title, which CenteredItemDecoration
            // reads to compute the edge padding.
            binding.root.layoutParams =
                RecyclerView.LayoutParams(binding.title.measuredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

            // The position is read at click time, so it follows later moves of the row.
            binding.root.setOnClickListener { (binding.root.parent as RecyclerView).smoothScrollToCenter(bindingAdapterPosition) }

            binding.root.setOnFocusChangeListener { _, hasFocus ->
                val parent = binding.root.parent as RecyclerView
                val layoutManager = parent.layoutManager as ScaleLayoutManager

                // On gaining focus, the list recenters on the manager's current center item, not
                // necessarily this row, and applyScale gets false. Losing focus passes true.
                if (hasFocus) {
                    parent.smoothScrollToCenter(layoutManager.centerIndex)
                    layoutManager.applyScale(false)
                } else {
                    layoutManager.applyScale(true)
                }
            }

            binding.root.setOnKeyListener { _, _, event ->
                val parent = binding.root.parent as RecyclerView
                val layoutManager = parent.layoutManager as ScaleLayoutManager

                // Key-up and other non-down actions are consumed with no effect, so each press
                // acts once; centre and enter are passed on so the click still fires.
                if (event.action != KeyEvent.ACTION_DOWN) {
                    return@setOnKeyListener event.keyCode != KeyEvent.KEYCODE_DPAD_CENTER
                            && event.keyCode != KeyEvent.KEYCODE_ENTER
                            && event.keyCode != KeyEvent.KEYCODE_NUMPAD_ENTER
                }

                // Right at the last item and left at the first item are consumed without
                // scrolling, so focus cannot leave the list sideways.
                if (parent.adapter != null
                        && event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                        && layoutManager.centerIndex == parent.adapter!!.itemCount - 1
                ) {
                    return@setOnKeyListener true
                }

                if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && layoutManager.centerIndex == 0) {
                    return@setOnKeyListener true
                }

                var isEventConsumed = true
                // Scrolls by adapter index from the manager's center, not from this row's own
                // position.
                if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    parent.smoothScrollToCenter(layoutManager.centerIndex + 1)
                } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    parent.smoothScrollToCenter(layoutManager.centerIndex - 1)
                } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    // Up from a focused row moves focus to the second child of the TabLayout's
                    // first child, found through the list's grandparent. Otherwise the list itself
                    // takes focus.
                    if (binding.root.hasFocus()) {
                        (parent.parent.parent as ViewGroup)
                            .findViewById<TabLayout>(R.id.tabs)!!
                            .getChildAt(0)
                            .let { it as ViewGroup }
                            .getChildAt(1)
                            .requestFocus()
                    } else {
                        parent.requestFocus()
                    }
                } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN && binding.root.hasFocus()) {
                    (parent.parent as ViewGroup)
                        .findViewById<MaterialButton>(R.id.hour_action_buy)!!
                        .requestFocus()
                } else if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                    onBackPressed()
                } else {
                    // Unhandled keys return false so default handling can run.
                    isEventConsumed = false
                }

                isEventConsumed
            }
        }
    }
