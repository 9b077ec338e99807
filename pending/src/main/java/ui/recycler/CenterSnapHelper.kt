package ui.recycler

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.r_2
import androidx.recyclerview.widget.v_2
import androidx.recyclerview.widget.w_2
import androidx.recyclerview.widget.x_2

/**
 * Выравнивает элемент recyclerView по началу списка
 */
class CenterSnapHelper: r_2() {

    private var verticalHelper: w_2? = null
    private var horizontalHelper: v_2? = null

    /**
     * Index 0 holds the x distance and index 1 the y distance, as the snap helper contract
     * requires. An axis the check does not accept gets 0.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager,
                                              targetView: View
    ): IntArray {
        val out = IntArray(2)
        if (layoutManager.f()) {
            horizontalHelper?.let {
                out[0] = it.e(targetView) - it.a.L()
            } ?: run {
                // Each helper is created on first use and reused by every later call.
                horizontalHelper = v_2(layoutManager)
                horizontalHelper?.let {
                    out[0] = it.e(targetView) - it.a.L()
                }

            }
        } else {
            out[0] = 0
        }

        // Vertical scrolling.
        if (layoutManager.g()) {
            verticalHelper?.let {
                out[1] = it.e(targetView) - it.a.N()
            } ?: run {
                verticalHelper = w_2(layoutManager)
                verticalHelper?.let {
                    out[1] = it.e(targetView) - it.a.N()
                }
            }
        } else {
            out[1] = 0
        }
        return out
    }

    /**
     * Only LinearLayoutManager gets custom snapping. Other managers use the base behaviour.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        return when (layoutManager) {
            is LinearLayoutManager -> {
                if(layoutManager.f()) {
                    horizontalHelper?.let {
                        findSnapViewWithHelper(layoutManager, it)
                    } ?: run {
                        horizontalHelper = v_2(layoutManager)
                        horizontalHelper?.let { findSnapViewWithHelper(layoutManager, it) }
                    }
                } else {
                    verticalHelper?.let {
                        findSnapViewWithHelper(layoutManager, it)
                    } ?: run {
                        verticalHelper = w_2(layoutManager)
                        verticalHelper?.let { findSnapViewWithHelper(layoutManager, it) }
                    }
                }
            }
            else -> super.findSnapView(layoutManager)
        }
    }

    /**
     * Returning null means no snap. That happens when there is no first visible position or when
     * isLastItem holds, and the list stays where it stopped.
     */
    fun findSnapViewWithHelper(layoutManager: RecyclerView.LayoutManager,
                               helper: x_2
    ): View? {
        when (layoutManager) {
            is LinearLayoutManager -> {
                val firstVisiblePosition = layoutManager.f1()
                val isLastItem = (layoutManager.i1(layoutManager.y() - 1,
                    RecyclerView.NO_POSITION, true, false)
                    ?.let { RecyclerView.LayoutManager.O(it) } ?: RecyclerView.NO_POSITION) == layoutManager.I() - 1
                if (firstVisiblePosition == RecyclerView.NO_POSITION || isLastItem) {
                    return null
                }
                val firstChild = layoutManager.t(firstVisiblePosition)
                val visibleWidth = helper.b(firstChild)
                val childWidth = helper.c(firstChild)

                // Определить, к какой стороне ближе первый видимый элемент.
                if (visibleWidth >= childWidth / 2 && visibleWidth > 0) {
                    return firstChild
                } else {
                    val pastEnd = (layoutManager.i1(layoutManager.y() - 1,
                        RecyclerView.NO_POSITION, true, false)?.let {
                        RecyclerView.LayoutManager.O(it) } ?: RecyclerView.NO_POSITION) == layoutManager.I() - 1
                    if (pastEnd) {
                        return null
                    }
                    else {
                        // Вернуть следующий элемент, чтобы закройть разрыв.
                        return layoutManager.t(firstVisiblePosition + 1)
                    }
                }
            }
            else -> return super.findSnapView(layoutManager)
        }
    }
}
