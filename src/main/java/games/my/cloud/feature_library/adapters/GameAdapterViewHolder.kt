/*
 * Abstract holder type that lets one adapter bind different item layouts.
 */
package games.my.cloud.feature_library.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class GameAdapterViewHolder(view: View) : RecyclerView.ViewHolder(view)
