package app.gameslist

import android.view.View
import android.view.animation.AnimationUtils
import games.my.cloud.base.R
import games.my.cloud.base.databinding.ItemGameGriddedBinding

class FocusHighlightListener(
    val binding: ItemGameGriddedBinding
): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The highlight background is set before the focus-in animation and cleared on focus-out,
        // so only the focused tile shows it.
        if (!hasFocus) {
            binding.root.startAnimation(AnimationUtils.loadAnimation(binding.root.context, R.anim.focus_out_animation).apply { fillAfter = true })
            binding.image.background = null
        } else {
            binding.image.setBackgroundResource(R.drawable.drawable_tile_game_gridded_normal)
            binding.root.startAnimation(AnimationUtils.loadAnimation(binding.root.context, R.anim.focus_in_animation).apply { fillAfter = true })
        }
    }
}
