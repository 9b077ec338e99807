/*
 * Snaps a LinearLayoutManager list so that an item's start edge lines up with the list's start
 * padding. findSnapView chooses the item to snap to by how much of the first visible item remains.
 * calculateDistanceToFinalSnap gives the scroll needed to bring that item's start to the padded
 * edge. The OrientationHelper instances are created on first use, cached in the two fields and
 * shared by both methods.
 */
package ui.recycler

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Выравнивает элемент recyclerView по началу списка
 */
class CenterSnapHelper: LinearSnapHelper() {

    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager,
                                              targetView: View
    ): IntArray {
        // out holds the [x, y] distances; an axis the manager cannot scroll stays 0.
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            horizontalHelper?.let {
                // Decorated start minus left padding: an item starting at 40 px with 16 px padding
                // gives 24, so the list scrolls 24 px forward; a negative value scrolls back.
                out[0] = it.getDecoratedStart(targetView) - it.layoutManager.paddingLeft
            } ?: run {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
                horizontalHelper?.let {
                    out[0] = it.getDecoratedStart(targetView) - it.layoutManager.paddingLeft
                }

            }
        } else {
            out[0] = 0
        }

        // Vertical scrolling.
        if (layoutManager.canScrollVertically()) {
            verticalHelper?.let {
                out[1] = it.getDecoratedStart(targetView) - it.layoutManager.paddingTop
            } ?: run {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
                verticalHelper?.let {
                    out[1] = it.getDecoratedStart(targetView) - it.layoutManager.paddingTop
                }
            }
        } else {
            out[1] = 0
        }
        return out
    }

    /**
     * Non-linear managers fall back to LinearSnapHelper's own choice. A linear one is checked on
     * its horizontal axis if it scrolls that way, otherwise on its vertical axis.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        return when (layoutManager) {
            is LinearLayoutManager -> {
                if(layoutManager.canScrollHorizontally()) {
                    horizontalHelper?.let {
                        findSnapViewWithHelper(layoutManager, it)
                    } ?: run {
                        horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
                        horizontalHelper?.let { findSnapViewWithHelper(layoutManager, it) }
                    }
                } else {
                    verticalHelper?.let {
                        findSnapViewWithHelper(layoutManager, it)
                    } ?: run {
                        verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
                        verticalHelper?.let { findSnapViewWithHelper(layoutManager, it) }
                    }
                }
            }
            else -> super.findSnapView(layoutManager)
        }
    }

    fun findSnapViewWithHelper(layoutManager: RecyclerView.LayoutManager,
                               helper: OrientationHelper
    ): View? {
        when (layoutManager) {
            is LinearLayoutManager -> {
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                // Once the last item is fully visible no snap view is returned, so the end of the
                // list is not pulled back to align an item.
                val isLastItem = (layoutManager.findLastCompletelyVisibleItemPosition()) == layoutManager.itemCount - 1
                if (firstVisiblePosition == RecyclerView.NO_POSITION || isLastItem) {
                    return null
                }
                val firstChild = layoutManager.findViewByPosition(firstVisiblePosition)
                val visibleWidth = helper.getDecoratedEnd(firstChild)
                val childWidth = helper.getDecoratedMeasurement(firstChild)

                // Определить, к какой стороне ближе первый видимый элемент.
                if (visibleWidth >= childWidth / 2 && visibleWidth > 0) {
                    return firstChild
                } else {
                    val pastEnd = (layoutManager.findLastCompletelyVisibleItemPosition()) == layoutManager.itemCount - 1
                    if (pastEnd) {
                        return null
                    }
                    else {
                        // Вернуть следующий элемент, чтобы закройть разрыв.
                        return layoutManager.findViewByPosition(firstVisiblePosition + 1)
                    }
                }
            }
            else -> return super.findSnapView(layoutManager)
        }
    }
}
