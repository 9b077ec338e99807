/*
 * Plays animation 2130772022 when a go-to-all tile gains focus and 2130772027 when it loses focus.
 * Unlike the game tile listener, it neither scrolls nor changes the background.
 */
package games.my.cloud.feature_library.adapters

import android.view.View

import games.my.cloud.feature_library.databinding.ItemGoToCategoryBinding

import support.startAnimation

internal class GoToCategoryFocusListener(
    private val binding: ItemGoToCategoryBinding,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            startAnimation(2130772022, binding.root)
        } else {
            startAnimation(2130772027, binding.root)
        }
    }
}
