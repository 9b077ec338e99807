package com.vk.core.ui.bottomsheet

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.measurement.internal.RowViews

/**
 * A bottom-sheet menu: a picked action reaches onItemClick, a sheet closed without a pick onCancel.
 * [menuId] is the value its subclasses hand in; nothing reads it.
 */
abstract class ModalBottomSheetMenu(val menuId: Int) {

    var sheet: ModalBottomSheet? = null

    abstract fun onItemClick(context: Context?, item: MenuBottomSheetAction)

    open fun onCancel() {}

    fun onItemSelected(context: Context, item: MenuBottomSheetAction) {
        onItemClick(context, item)
    }

    /**
     * Shows [actions] as rows of a sheet ([BottomSheetItemAdapter] binds each); a tapped row goes to
     * [onItemClick] and closes the sheet, a sheet closed otherwise to [onCancel].
     */
    fun show(context: Context, actions: List<MenuBottomSheetAction>, tag: String? = null) {
        val colors = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary, android.R.attr.colorAccent))
        val textColor = colors.getColor(0, Color.BLACK)
        val accentColor = colors.getColor(1, textColor)
        colors.recycle()
        val rows = BottomSheetItemAdapter(textColor, context, accentColor, textColor) {}
        val click = BottomSheetItemClickAdapter(ModalBottomSheetMenuItemClickListener(this, context))
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = RowsAdapter(actions, rows, click)
        }
        sheet = ModalBottomSheet.Builder(context)
            .setView(list)
            .setOnDismissListener(BottomSheetDismissListener(this))
            .show(tag)
    }

    private class RowHolder(val referrer: RowViews, view: android.view.View) : RecyclerView.ViewHolder(view)

    private class RowsAdapter(
        private val actions: List<MenuBottomSheetAction>,
        private val rows: BottomSheetItemAdapter,
        private val click: BottomSheetItemClickAdapter
    ) : RecyclerView.Adapter<RowHolder>() {
        override fun getItemCount(): Int = actions.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.vk_bottom_sheet_menu_item, parent, false)
            return RowHolder(rows.findReferrer(view), view)
        }

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val action = actions[position]
            rows.bind(holder.referrer, action)
            holder.itemView.setOnClickListener { click.onItemClick(it, action, position) }
        }
    }
}
