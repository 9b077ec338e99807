/*
 * Binds the reward no-access layout, a ConstraintLayout with a single button, a decorative image
 * and title and subtitle texts, to four typed fields. The inflate overloads build the layout and
 * pass its root to bind. bind finds each child by id, casts it and gives them to the private
 * constructor. Only listed ids are read, so other views in the layout stay unbound. A returned
 * binding has all four fields non-null.
 */
package games.my.cloud.feature_game_open.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class FragmentRewardNoAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionLibrary;

  @NonNull
  public final AppCompatImageView decorationIV;

  @NonNull
  public final AppCompatTextView subtitleTV;

  @NonNull
  public final AppCompatTextView titleTV;

  private FragmentRewardNoAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionLibrary, @NonNull AppCompatImageView decorationIV,
      @NonNull AppCompatTextView subtitleTV, @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.actionLibrary = actionLibrary;
    this.decorationIV = decorationIV;
    this.subtitleTV = subtitleTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardNoAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardNoAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the step below, so with
    // attachToParent true parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(games.my.cloud.feature_game_open.R.layout.fragment_reward_no_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardNoAccessBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Checks run in the order actionLibrary, decorationIV, subtitleTV, titleTV, and the first
    // missing one is the one reported. A found view of the wrong type throws ClassCastException
    // rather than the missing-view error.
    missingId: {
      id = games.my.cloud.feature_game_open.R.id.actionLibrary;
      MaterialButton actionLibrary = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionLibrary == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.decorationIV;
      AppCompatImageView decorationIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (decorationIV == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.subtitleTV;
      AppCompatTextView subtitleTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTV == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.titleTV;
      AppCompatTextView titleTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Only reached once every lookup succeeded; the root must be a ConstraintLayout for this
      // cast.
      return new FragmentRewardNoAccessBinding((ConstraintLayout) rootView, actionLibrary,
          decorationIV, subtitleTV, titleTV);
    }
    // Uses the id left from the failed lookup to build a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
