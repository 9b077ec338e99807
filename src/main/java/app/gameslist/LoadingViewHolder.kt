/*
 * Wraps the inflated loading footer view and keeps no state.
 */
package app.gameslist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LoadingViewHolder(
    view: View
) : RecyclerView.ViewHolder(view)
