/*
 * Turns the queue screen layout into an object holding its ConstraintLayout root and nine
 * children. These are a cancel button, a description text, error and hole images, the place title
 * and value texts with the value's background, plus a ComposeView and a back image. bind resolves
 * them in a fixed order inside one labelled block. Seven are required and the first absent one is
 * named in a NullPointerException, while composeView and navBack are stored as null when the
 * layout has no such id.
 */
package games.my.cloud.feature_game_open.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of fragment_queue: the spinner, the queue place and its title, the error state and retry. The TV overlay (composeView) is null where the layout lacks it.
 */
public final class FragmentQueueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelAction;

  /**
   * Null when the layout has no ComposeView with this id; bind never fails on it.
   */
  @Nullable
  public final ComposeView composeView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView error;

  @NonNull
  public final ImageView hole;

  /**
   * Optional like composeView, so callers null-check before use.
   */
  @Nullable
  public final ImageView navBack;

  @NonNull
  public final TextView placeTitle;

  @NonNull
  public final TextView placeValue;

  /**
   * A plain View, so a view of any class with this id binds; only its presence is checked.
   */
  @NonNull
  public final View placeValueBg;

  /**
   * Private; bind is the only caller, after the seven required lookups succeed.
   */
  private FragmentQueueBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cancelAction, @Nullable ComposeView composeView, @NonNull TextView description, @NonNull ImageView error, @NonNull ImageView hole, @Nullable ImageView navBack, @NonNull TextView placeTitle, @NonNull TextView placeValue, @NonNull View placeValueBg) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.composeView = composeView;
    this.description = description;
    this.error = error;
    this.hole = hole;
    this.navBack = navBack;
    this.placeTitle = placeTitle;
    this.placeValue = placeValue;
    this.placeValueBg = placeValueBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach returns the layout root for bind instead of the parent; attaching
    // is done by hand and needs a non-null parent.
    View root = inflater.inflate(games.my.cloud.feature_game_open.R.layout.fragment_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQueueBinding bind(@NonNull View rootView) {
    // Views this layout lacks on some screens are optional; a missing required one is named.
    int id;
    // id is reassigned before each lookup, and each break comes straight after its own lookup, so
    // the throw reports the failing view. Example: with no description view, the block exits with
    // id set to R.id.description, after composeView was already looked up.
    missingId: {
      id = games.my.cloud.feature_game_open.R.id.cancelAction;
      MaterialButton cancelAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.composeView;
      // No null check: a missing overlay leaves composeView null, and the description lookup
      // overwrites id next, so it can never be reported.
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);

      id = games.my.cloud.feature_game_open.R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.error;
      ImageView error = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.hole;
      ImageView hole = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hole == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.navBack;
      // Same optional pattern as composeView; the placeTitle lookup overwrites id next.
      ImageView navBack = (ImageView) ViewBindings.findChildViewById(rootView, id);

      id = games.my.cloud.feature_game_open.R.id.placeTitle;
      TextView placeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (placeTitle == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.placeValue;
      TextView placeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (placeValue == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.placeValueBg;
      View placeValueBg = ViewBindings.findChildViewById(rootView, id);
      if (placeValueBg == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout, else ClassCastException.
      return new FragmentQueueBinding((ConstraintLayout) rootView, cancelAction, composeView, description, error, hole, navBack, placeTitle, placeValue, placeValueBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
