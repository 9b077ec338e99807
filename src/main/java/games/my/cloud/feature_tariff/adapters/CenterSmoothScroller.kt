package games.my.cloud.feature_tariff.adapters

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Used by smoothScrollToCenter so the target item ends in the middle.
 */
class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    // Averages the start- and end-aligned offsets so the target view ends up centered
    override fun calculateDxToMakeVisible(view: View, snapPreference: Int): Int {
        return (super.calculateDxToMakeVisible(view, SNAP_TO_START) + super.calculateDxToMakeVisible(view, SNAP_TO_END)) / 2
    }
}
