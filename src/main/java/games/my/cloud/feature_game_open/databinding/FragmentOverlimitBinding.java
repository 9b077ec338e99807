/*
 * Turns the over-limit layout into an object holding its ConstraintLayout root, buy and stay
 * MaterialButtons, and title and subtitle TextViews. Both inflate overloads pass a fresh root to
 * bind. bind looks up the four children in a fixed order and turns the first missing one into a
 * NullPointerException naming it. Every field is required, so a built instance holds no nulls.
 */
package games.my.cloud.feature_game_open.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of fragment_overlimit: the plan's used-up title and text, buy extra time and stay.
 */
public final class FragmentOverlimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionBuy;

  @NonNull
  public final MaterialButton actionStay;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only path to an instance.
   */
  private FragmentOverlimitBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionBuy, @NonNull MaterialButton actionStay, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBuy = actionBuy;
    this.actionStay = actionStay;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverlimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverlimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself rather than the
    // parent; any attaching happens below and needs a non-null parent.
    View root = inflater.inflate(games.my.cloud.feature_game_open.R.layout.fragment_overlimit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverlimitBinding bind(@NonNull View rootView) {
    // Views this layout lacks on some screens are optional; a missing required one is named.
    int id;
    // id tracks the most recent lookup, and all four checks break right after their own lookup, so
    // the throw below always names the view that failed. A missing subtitle, for example, exits
    // here with id set to R.id.subtitle, and title is never looked up.
    missingId: {
      id = games.my.cloud.feature_game_open.R.id.actionBuy;
      // The cast throws ClassCastException if this id belongs to a view that is not a
      // MaterialButton.
      MaterialButton actionBuy = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionBuy == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.actionStay;
      MaterialButton actionStay = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionStay == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentOverlimitBinding((ConstraintLayout) rootView, actionBuy, actionStay, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
