/*
 * Binds the reward-success layout, a ConstraintLayout with two buttons, a decorative image, a
 * circular loader with a background view and a title, to six typed fields. The inflate overloads
 * build the layout and pass its root to bind. bind looks up each child by id, casts it and passes
 * all six to the private constructor. It throws as soon as one is missing, so a returned binding
 * has every field non-null.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class FragmentRewardSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionLibrary;

  @NonNull
  public final MaterialButton actionPlay;

  @NonNull
  public final AppCompatImageView decorationIV;

  @NonNull
  public final CircularProgressIndicator loader;

  /**
   * Typed as plain View, so any kind of view under this id is accepted.
   */
  @NonNull
  public final View loaderBg;

  @NonNull
  public final AppCompatTextView titleTV;

  private FragmentRewardSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionLibrary, @NonNull MaterialButton actionPlay,
      @NonNull AppCompatImageView decorationIV, @NonNull CircularProgressIndicator loader,
      @NonNull View loaderBg, @NonNull AppCompatTextView titleTV) {
    this.rootView = rootView;
    this.actionLibrary = actionLibrary;
    this.actionPlay = actionPlay;
    this.decorationIV = decorationIV;
    this.loader = loader;
    this.loaderBg = loaderBg;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root with no layout params from a parent; the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call and done below instead; attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(games.my.cloud.feature_game_open.R.layout.fragment_reward_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardSuccessBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Six lookups run in a fixed order and the first absent view ends the block. If loader and
    // titleTV are both missing, only loader is named. A view of the wrong type throws
    // ClassCastException at its cast.
    missingId: {
      id = games.my.cloud.feature_game_open.R.id.actionLibrary;
      MaterialButton actionLibrary = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionLibrary == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.actionPlay;
      MaterialButton actionPlay = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionPlay == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.decorationIV;
      AppCompatImageView decorationIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (decorationIV == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.loader;
      CircularProgressIndicator loader = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.loaderBg;
      // No cast here, matching the plain View field, so this lookup can fail only by being absent.
      View loaderBg = ViewBindings.findChildViewById(rootView, id);
      if (loaderBg == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.titleTV;
      AppCompatTextView titleTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast requires a ConstraintLayout root.
      return new FragmentRewardSuccessBinding((ConstraintLayout) rootView, actionLibrary, actionPlay,
          decorationIV, loader, loaderBg, titleTV);
    }
    // id still names the lookup that broke out, and getResourceName expands it to
    // package:type/entry for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
