package games.my.cloud.feature_tariff.adapters

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Used by smoothScrollToCenter so the target item ends in the middle.
 */
class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    // Averages the start- and end-aligned offsets so the target view ends up centered
    override fun h(snapPreference: Int, view: View): Int {
        return (super.h(-1, view) + super.h(1, view)) / 2
    }
}
