/*
 * When a game tile gains focus, it gets the focused background and animation 2130772022. The list
 * then scrolls horizontally toward the tile and the adapter's onShowAllClicked callback runs. When
 * the tile loses focus, animation 2130772027 runs and the background is cleared.
 */
package games.my.cloud.feature_library.adapters

import android.view.View

import animation.ScrollInterpolator

import games.my.cloud.feature_library.databinding.ItemGameBinding

import app.support.dpToPx
import games.my.cloud.R
import support.startAnimation

internal class GameFocusListener(
    private val binding: ItemGameBinding,
    private val adapter: GameListAdapter,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.image.setBackgroundResource(R.drawable.tile_game_focused)
            startAnimation(2130772022, binding.root)

            // The tile's on-screen x sets the scroll distance. For example, if 48.dpToPx() returns
            // 144 and the tile sits at x=300, the list scrolls by 156 so the tile ends 144 px from
            // the screen's left edge.
            val location = IntArray(2)
            binding.root.getLocationOnScreen(location)
            val recyclerView = adapter.recyclerView.get()
            // Skip the scroll and callback while the layout manager reports V()
            if (recyclerView?.layoutManager?.isSmoothScrolling() != true) {
                // The list is fetched from the weak reference again, so this does nothing if the
                // list is gone.
                adapter.recyclerView.get()
                    ?.smoothScrollBy(location[0] - 48.dpToPx(), 0, ScrollInterpolator(), 50)
                adapter.onShowAllClicked()
            }
        } else {
            startAnimation(2130772027, binding.root)
            binding.image.background = null
        }
    }
}
