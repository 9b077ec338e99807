/*
 * Turns the popup layout into an object holding its ConstraintLayout root, message and title
 * TextViews, and one MaterialButton. bind finds the three children in order, message first. The
 * first one absent leaves the labelled block so the shared throw names it, and a binding is built
 * only when all three exist.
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
 * Holds the views of fragment_popup: title, message and the OK button.
 */
public final class FragmentPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller, once all three views are found.
   */
  private FragmentPopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView message, @NonNull MaterialButton positiveButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.message = message;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the popup's root. A requested attach is done
    // below and throws on a null parent.
    View root = inflater.inflate(games.my.cloud.feature_game_open.R.layout.fragment_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopupBinding bind(@NonNull View rootView) {
    // Views this layout lacks on some screens are optional; a missing required one is named.
    int id;
    // Order decides the message: with both message and title missing, only R.id.message is
    // reported, because the first break stops the search.
    missingId: {
      id = games.my.cloud.feature_game_open.R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.positiveButton;
      MaterialButton positiveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three lookups succeeded; the root cast needs a ConstraintLayout.
      return new FragmentPopupBinding((ConstraintLayout) rootView, message, positiveButton, title);
    }
    // getResourceName yields the full package:type/entry name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
