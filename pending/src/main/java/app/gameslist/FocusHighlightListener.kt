package app.gameslist

import android.view.View
import app.support.WebRequestQueue
import games.my.cloud.base.R
import games.my.cloud.base.databinding.ItemGameGriddedBinding

class FocusHighlightListener(
    val binding: ItemGameGriddedBinding
): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The highlight background is set before the focus-in animation and cleared on focus-out,
        // so only the focused tile shows it.
        if (!hasFocus) {
            WebRequestQueue.startViewAnimation(R.anim.focus_out_animation, binding.root)
            binding.image.background = null
        } else {
            binding.image.setBackgroundResource(R.drawable.drawable_tile_game_gridded_normal)
            WebRequestQueue.startViewAnimation(R.anim.focus_in_animation, binding.root)
        }
    }
}
