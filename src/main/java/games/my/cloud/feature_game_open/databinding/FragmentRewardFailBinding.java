/*
 * Binds the reward-failure layout, a ConstraintLayout with two buttons, a decorative image and
 * title and subtitle texts, to typed fields so callers need no repeated lookups. Both inflate
 * overloads build the layout and pass its root to bind. bind finds each child by id, casts it and
 * hands all five to the private constructor. Objects are made only through bind, so a returned
 * binding has every public field set once and non-null.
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

public final class FragmentRewardFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionLibrary;

  @NonNull
  public final MaterialButton actionRetry;

  @NonNull
  public final AppCompatImageView decorationIV;

  @NonNull
  public final AppCompatTextView subtitleTV;

  @NonNull
  public final AppCompatTextView titleTV;

  /**
   * Private so that only bind can create a binding, after it has checked that each view is
   * present.
   */
  private FragmentRewardFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionLibrary, @NonNull MaterialButton actionRetry,
      @NonNull AppCompatImageView decorationIV, @NonNull AppCompatTextView subtitleTV,
      @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.actionLibrary = actionLibrary;
    this.actionRetry = actionRetry;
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
  public static FragmentRewardFailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent and no layout params taken from one; the caller must add
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attach is always
    // false here and attaching is done just below. This way bind sees the same root either way. If
    // attachToParent is true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(games.my.cloud.feature_game_open.R.layout.fragment_reward_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardFailBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups run in a fixed order and stop at the first absent view. If actionRetry and titleTV
    // are both missing, only actionRetry is reported. A view that is found but has another type
    // throws ClassCastException at its cast instead.
    missingId: {
      id = games.my.cloud.feature_game_open.R.id.actionLibrary;
      MaterialButton actionLibrary = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionLibrary == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.actionRetry;
      MaterialButton actionRetry = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionRetry == null) {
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

      // Reached only when all five views were found; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentRewardFailBinding((ConstraintLayout) rootView, actionLibrary, actionRetry,
          decorationIV, subtitleTV, titleTV);
    }
    // id still holds the lookup that broke out of the block, and getResourceName turns it into the
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
