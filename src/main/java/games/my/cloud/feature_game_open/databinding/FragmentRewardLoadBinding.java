/*
 * Binds the reward-loading layout, a ConstraintLayout holding a circular progress indicator and a
 * title text, to two typed fields. inflate builds the layout and passes its root to bind, which
 * looks up both children by id. bind throws if either child is absent, so a returned binding
 * always has both fields set.
 */
package games.my.cloud.feature_game_open.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class FragmentRewardLoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator indicator;

  @NonNull
  public final AppCompatTextView titleTV;

  private FragmentRewardLoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator indicator, @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that attaching happens in one place below; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(games.my.cloud.feature_game_open.R.layout.fragment_reward_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardLoadBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // indicator is checked before titleTV, so when both are missing the error names indicator.
    missingId: {
      id = games.my.cloud.feature_game_open.R.id.indicator;
      CircularProgressIndicator indicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.titleTV;
      AppCompatTextView titleTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentRewardLoadBinding((ConstraintLayout) rootView, indicator, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
