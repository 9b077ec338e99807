/*
 * Shows the action menu's recommendations row: a title above a horizontal list of app tiles. The
 * outer holder wires a RecommendationsAdapter into its RecyclerView and sets up a shimmer. setData
 * swaps the adapter's items and refreshes every row. Each tile is a RecommendationAppHolder. A
 * loaded recommendation shows its icon and ellipsized name, while a RecommendationItemObject shows
 * a running shimmer placeholder. Wide screens also get a container background and a visible spread
 * view.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bridges.SuperappBridges
import com.vk.core.extensions.getThemeAttrData
import com.vk.core.extensions.setOnClickAction
import com.vk.core.extensions.show
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.Screen
import com.vk.core.view.TextViewEllipsizeEnd
import com.vk.superapp.ui.shimmer.Shimmer
import com.vk.superapp.ui.shimmer.ShimmerFrameLayout
import drawables.BackgroundFactory

internal class RecommendationsViewHolder(
    listener: ActionMenuListener,
    inflater: LayoutInflater,
    parent: ViewGroup,
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.recommendation, parent, false)) {

    private class RecommendationClickHandler(private val holder: RecommendationAppHolder) : (View) -> Unit {
        override fun invoke(view: View) {
            holder.currentItem?.let {
                if (it is RecommendationItem.Recommendation) {
                }
            }
        }
    }

    /**
     * Tile adapter with a single view type that binds by item class. Assigning items does not
     * notify, so callers must refresh afterwards, as setData does.
     */
    class RecommendationsAdapter(listener: ActionMenuListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val listener: ActionMenuListener = listener
        var items: List<RecommendationItem> = emptyList()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates RecommendationAppHolder.
            val appHolder = (holder as RecommendationAppHolder)
            val item = items[position]
            // Stored on the holder so the tile's click handler can read the bound item.
            appHolder.currentItem = item
            val image = appHolder.imageView
            val text = appHolder.nameView
            val shimmer = appHolder.loadingView
            when (item) {
                is RecommendationItem.Recommendation -> {
                    // Each branch sets all three visibilities because a recycled holder may still
                    // show the other state.
                    text.visibility = View.VISIBLE
                    image.visibility = View.VISIBLE
                    shimmer.visibility = View.GONE
                    appHolder.imageController.loadUrl(
                        item.icon,
                        VKImageController.ImageParams(cornerRadiusF = 16f)
                    )
                    TextViewEllipsizeEnd.setEllipsizedText(text, item.webApp.title)
                    // Stops any shimmer left running by a placeholder previously bound to this
                    // holder.
                    shimmer.stopShimmer()
                }
                is RecommendationItem.RecommendationItemObject -> {
                    shimmer.visibility = View.VISIBLE
                    shimmer.startShimmer()
                    // Requests a redraw so the restarted shimmer is drawn.
                    shimmer.invalidate()
                    text.visibility = View.GONE
                    image.visibility = View.GONE
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return RecommendationAppHolder(listener, inflater, parent)
        }
    }

    /**
     * One app tile. Its views are looked up once at creation, and !! makes a missing id fail right
     * away.
     */
    class RecommendationAppHolder(
        listener: ActionMenuListener,
        inflater: LayoutInflater,
        parent: ViewGroup,
    ) : RecyclerView.ViewHolder(inflater.inflate(R.layout.recommendation_app, parent, false)) {
        var currentItem: RecommendationItem? = null

        val listener: ActionMenuListener = listener
        val nameView: TextViewEllipsizeEnd = itemView.findViewById<TextViewEllipsizeEnd>(R.id.uikit_tv_app_name)!!
        val loadingView: ShimmerFrameLayout = itemView.findViewById<ShimmerFrameLayout>(R.id.vk_shimmer_layout)!!
        val imageView: VKPlaceholderView = itemView.findViewById<VKPlaceholderView>(R.id.uikit_vpv_menu)!!
        /**
         * The bridge's image view replaces the placeholder in the layout. Images are therefore
         * loaded through imageController, not through imageView.
         */
        val imageController = SuperappBridges.getImageBridge()
            .createImageViewController(imageView.context)
            .also { imageView.replaceWith(it.getView()) }

        init {
            // Fully qualified, so this is the top-level RecommendationClickHandler, not the
            // private nested class of the same name.
            itemView.setOnClickAction(com.vk.superapp.browser.internal.ui.menu.action.RecommendationClickHandler(this))
            // Shimmer with no tilt and full base alpha, colored from the theme's
            // placeholder-background and focus attributes.
            Shimmer.ColorHighlightBuilder()
                .setTilt(0f)
                .setBaseColor(loadingView.context.getThemeAttrData(R.attr.vk_ui_placeholder_background))
                .setHighlightColor(loadingView.context.getThemeAttrData(R.attr.vk_ui_color_element_light_themed_a11y_focus))
                .setBaseAlpha(1f)
                .build()
                .also {
                    loadingView.setShimmer(it)
                }
            // Gives the tile a background with an 8 dp corner radius.
            itemView.background =
                BackgroundFactory.createBackground(itemView.context, radius = Screen.dpFloat(8f))
        }
    }

    /**
     * Declared before the init block so the list can take it there, since initializers run in
     * declaration order.
     */
    val adapter = RecommendationsAdapter(listener)

    val shimmerView: ShimmerFrameLayout = itemView.findViewById<ShimmerFrameLayout>(R.id.vk_shimmer_layout)!!
    val titleView: TextView = itemView.findViewById<TextView>(R.id.tv_recommended)!!

    init {
        itemView.findViewById<RecyclerView>(R.id.vk_rv_list)!!.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@RecommendationsViewHolder.adapter
        }

        // Same shimmer settings as each tile, applied here to the row-level loading view.
        Shimmer.ColorHighlightBuilder()
            .setTilt(0f)
            .setBaseColor(shimmerView.context.getThemeAttrData(R.attr.vk_ui_placeholder_background))
            .setHighlightColor(shimmerView.context.getThemeAttrData(R.attr.vk_ui_color_element_light_themed_a11y_focus))
            .setBaseAlpha(1f)
            .build()
            .also {
                shimmerView.setShimmer(it)
            }

        // Only wide screens change the container background and show the spread view. Other
        // screens keep the layout's defaults.
        if (listener.config.isWideScreen()) {
            itemView.findViewById<ConstraintLayout>(R.id.content)!!.setBackgroundResource(R.drawable.bg_container_ui_5)
            itemView.findViewById<View>(R.id.spread_view)!!.show()
        }
    }

    /** Shows [item]'s title and its apps, a placeholder for each app still loading. */
    fun setData(item: ActionMenuItem.RecommendationsItem) {
        titleView.text = item.title
        adapter.items = item.data
        // A full refresh rebinds every tile, which also restarts each placeholder's shimmer.
        adapter.notifyDataSetChanged()
    }
}
