/*
 * Click listener that forwards every click to ReasonFragment's static onLoadingBgClick, passing
 * the clicked view.
 */
package games.my.cloud.feature_feedback.reason;

import android.view.View;

public final class ReasonFragmentClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ReasonFragment.onLoadingBgClick(view);
    }
}
