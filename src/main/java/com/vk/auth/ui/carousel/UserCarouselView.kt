package com.vk.auth.ui.carousel

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import auth.model.UserEntry
import com.vk.auth.R

/**
 * The row of saved profiles on the profile carousel screen: a tap on a profile selects it, and in
 * configuring mode each profile shows its action (removing it from the device).
 */
class UserCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val carouselAdapter = UserCarouselAdapter()

    /** Spaces the profiles apart. */
    val itemDecoration = object : ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            val space = resources.getDimensionPixelSize(R.dimen.vk_user_carousel_spacing_signin_choose)
            outRect.set(space, 0, space, 0)
        }
    }

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        setAdapter(carouselAdapter)
        addItemDecoration(itemDecoration)
    }

    override fun getAdapter(): UserCarouselAdapter = carouselAdapter

    /** [onSelect] hears a tap on a profile, [onActionClick] a tap on its action; both get the list and the position. */
    fun setListeners(
        onSelect: (List<UserEntry>, Int) -> Unit,
        onActionClick: (List<UserEntry>, Int) -> Unit,
        cachingEnabled: Boolean
    ) {
        carouselAdapter.onSelect = onSelect
        carouselAdapter.onActionClick = onActionClick
        setItemViewCacheSize(if (cachingEnabled) 2 else 0)
    }

    /** In configuring mode each profile shows its action. */
    fun setConfiguring(configuring: Boolean) {
        carouselAdapter.configuring = configuring
        carouselAdapter.notifyDataSetChanged()
    }

    class UserCarouselAdapter : Adapter<UserCarouselAdapter.Holder>() {
        val users = ArrayList<UserEntry>()
        var loading = false
        var selectedIndex = 0
        var configuring = false
        var onSelect: ((List<UserEntry>, Int) -> Unit)? = null
        var onActionClick: ((List<UserEntry>, Int) -> Unit)? = null

        override fun getItemCount() = users.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.vk_user_carousel_item_signin_choose, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.name.text = users[position].name
            holder.itemView.isSelected = position == selectedIndex
            holder.itemView.isEnabled = !loading
            holder.action.visibility = if (configuring) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener { if (!loading) onSelect?.invoke(users, holder.bindingAdapterPosition) }
            holder.action.setOnClickListener { onActionClick?.invoke(users, holder.bindingAdapterPosition) }
        }

        class Holder(view: View) : ViewHolder(view) {
            val name: TextView = ViewCompat.requireViewById(view, R.id.vk_user_carousel_name)
            val action: View = ViewCompat.requireViewById(view, R.id.vk_user_carousel_action)
        }
    }
}
