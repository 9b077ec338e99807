/*
 * Linear layout manager for the library list that keeps focus in place on horizontal key moves and
 * leaves vertical moves to RecyclerView's normal search.
 */
package games.my.cloud.feature_library

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/*
Left and right focus searches stay on the focused view.
*/
class LibraryLayoutManager(context: Context): LinearLayoutManager(context) {

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        return if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) null else focused
    }

    /**
     * Same rule when the normal search finds nothing: for up or down, null means no fallback view.
     */
    override fun onFocusSearchFailed(
        focused: View,
        direction: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): View? {
        return if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) null else focused
    }

}
