/*
 * Click handler that forwards every click, with the clicked view, to the static
 * EvaluateFragment.onLoadingBgClick.
 */
package games.my.cloud.feature_feedback.eval;

import android.view.View;

public final class EvaluateClickListener implements View.OnClickListener {
  @Override // android.view.View$OnClickListener
  public final void onClick(View view) {
    EvaluateFragment.onLoadingBgClick(view);
  }
}
