/*
 * Binds paged game entries to gridded tiles. Each created holder gets a FocusHighlightListener and
 * the click callback; binding fills the tile from a loaded game, or resets it to a loading
 * placeholder when the slot is still null. Rows are matched through GameDiffCallback.
 */
package app.gameslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import games.my.cloud.base.R
import games.my.cloud.base.common_adapters.GameGridded
import games.my.cloud.base.databinding.ItemGameGriddedBinding
import app.support.loadRoundedImage
import app.support.ViewFades
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class GameGridAdapter(
    val onGameClicked: (Int) -> Unit
) : PagingDataAdapter<GameGridded, GameViewHolder>(GameDiffCallback()) {

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) = with(holder.binding) {
        // getItem is null for slots not yet loaded; the run branch clears each field set here, so
        // a recycled holder shows no stale game.
        getItem(position)?.let { game ->
            val context = root.context
            ViewFades.enableTouchFocusOnTv(root)
            title.text = game.title
            image.loadRoundedImage(
                game.imageUrl,
                context.resources.getDimension(R.dimen.game_grid_image_corner_radius).toInt(),
                RoundedCornersTransformation.CornerType.ALL
            )
            // The click hands the game id to the holder's callback, which is this adapter's
            // onGameClicked.
            root.setOnClickListener { holder.onGameClicked(game.id) }
            // Both views are nullable bindings, absent in some layout variants; they show only for
            // games under maintenance.
            gameMaintenance?.visibility = if (game.maintenance) View.VISIBLE else View.GONE
            maintenanceDim?.visibility = if (game.maintenance) View.VISIBLE else View.GONE
        } ?: run {
            val context = root.context
            image.setImageDrawable(null)
            title.text = context.resources.getString(R.string.game_loading_title)
            root.setOnClickListener(null)
            gameMaintenance?.visibility = View.GONE
            maintenanceDim?.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val binding = ItemGameGriddedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.onFocusChangeListener = FocusHighlightListener(binding)
        return GameViewHolder(binding, onGameClicked)
    }
}
