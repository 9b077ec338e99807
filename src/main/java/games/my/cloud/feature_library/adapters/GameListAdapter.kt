/*
 * Paging adapter that shows games as two kinds of tile: game tiles and go-to-all tiles.
 * GameDiffCallback compares the items. Each view type gets its own holder and focus listener in
 * onCreateViewHolder. onAttachedToRecyclerView stores a weak list reference that GameFocusListener
 * and KeyScrollListener read, so that lateinit field must be set before any bind or focus change
 * touches it.
 */
package games.my.cloud.feature_library.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import games.my.cloud.base.commonmodels.GameCategoryType
import games.my.cloud.feature_library.R
import games.my.cloud.feature_library.databinding.ItemGameBinding
import games.my.cloud.feature_library.databinding.ItemGoToCategoryBinding

import java.lang.ref.WeakReference

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import ui.keynav.KeyScrollListener

import app.support.ViewFades
import app.support.loadRoundedImage

internal class GameListAdapter(
    private val itemWidth: Int,
    private val onGameClicked: (gameId: Int) -> Unit,
    private val onCategoryClicked: ((gameCategoryType: GameCategoryType) -> Unit)?,
    val onShowAllClicked: () -> Unit,
) : PagingDataAdapter<GameInterface, GameAdapterViewHolder>(GameDiffCallback()) {

    /**
     * Weak, so the adapter does not keep the list alive. It is assigned in
     * onAttachedToRecyclerView.
     */
    lateinit var recyclerView: WeakReference<RecyclerView>

    /**
     * Game maps to 1 and GoToAllViewItem to 2. Any other item, including a null placeholder, gets
     * 0, which onCreateViewHolder handles like 2 by building a go-to-all tile.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is Game -> 1
            is GoToAllViewItem -> 2
            else -> 0
        }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = WeakReference(recyclerView)
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Null placeholders are left unbound. The casts below rely on getItemViewType having produced
     * the holder that matches this item's type.
     */
    override fun onBindViewHolder(holder: GameAdapterViewHolder, position: Int) {
        val item: GameInterface? = getItem(position)
        if (item != null) {
            when (holder) {
                is GameViewHolder -> {
                    val game = item as Game
                    val binding: ItemGameBinding = holder.binding
                    val context = binding.root.context

                    // Only the tile at layout position 0 carries R.id.first_item. A recycled
                    // holder that had that id and now sits elsewhere goes back to NO_ID, so the id
                    // stays on one tile.
                    if (holder.layoutPosition == 0) {
                        binding.root.id = R.id.first_item
                    } else if (binding.root.id == R.id.first_item) {
                        binding.root.id = View.NO_ID
                    }

                    // The width from the constructor is reapplied on every bind, so a recycled
                    // view always gets it.
                    binding.container.updateLayoutParams {
                        width = holder.itemWidth
                    }

                    binding.title.text = game.title
                    binding.image.loadRoundedImage(
                        url = game.imageUrl,
                        radius = context.resources.getDimension(R.dimen.game_list_image_corner_radius).toInt(),
                        cornerType = RoundedCornersTransformation.CornerType.ALL
                    )
                    // Listeners are replaced on each bind so a recycled view acts on its current
                    // game, not a previous one.
                    binding.container.setOnClickListener { holder.onGameClicked(game.id) }
                    // These binding fields are nullable, so the maintenance badge and dim layer
                    // only toggle where the layout defines them.
                    binding.gameMaintenance?.isVisible = game.maintenance
                    binding.dimMaintenance?.isVisible = game.maintenance
                    ViewFades.enableTouchFocusOnTv(binding.container)
                    // The key listener captures the adapter position at bind time together with
                    // the weak list reference.
                    holder.itemView.setOnKeyListener(KeyScrollListener(position, recyclerView))
                }
                is GoToAllViewHolder -> {
                    val goToAllItem = item as GoToAllViewItem

                    val binding: ItemGoToCategoryBinding = (holder as GoToAllViewHolder).binding
                    binding.root.visibility = View.VISIBLE
                    binding.root.setOnClickListener(
                        GoToAllClickListener(
                            holder,
                            goToAllItem
                        )
                    )
                    binding.title.text = goToAllItem.title
                    ViewFades.enableTouchFocusOnTv(binding.root)
                }
            }
        }
    }

    /**
     * Focus listeners are attached once here, when the view is created, rather than on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameAdapterViewHolder {
        return when (viewType) {
            1 -> {
                val binding = ItemGameBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                // The listener gets the adapter so it can reach the list reference and
                // onShowAllClicked.
                binding.root.onFocusChangeListener = GameFocusListener(binding, this@GameListAdapter)

                GameViewHolder(
                    binding = binding,
                    itemWidth = itemWidth,
                    onGameClicked = onGameClicked
                )
            }
            else -> {
                val binding = ItemGoToCategoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                binding.root.onFocusChangeListener = GoToCategoryFocusListener(binding)
                // onCategoryClicked may be null and is handed to the holder unchanged.
                GoToAllViewHolder(
                    binding = binding,
                    onCategoryAllClick = onCategoryClicked
                )
            }
        }
    }
}
