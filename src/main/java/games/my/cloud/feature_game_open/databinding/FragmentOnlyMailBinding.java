/*
 * Turns the launcher-only screen layout into an object holding its ConstraintLayout root, two
 * MaterialButtons and a title TextView. bind checks the three children in order inside a labelled
 * block. The first absent one ends the block and is named in a NullPointerException; none of them
 * is optional.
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
 * Holds the views of fragment_only_mail: the launcher-only title, and the buttons to the games and to the plans.
 */
public final class FragmentOnlyMailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionGames;

  @NonNull
  public final MaterialButton actionPlans;

  @NonNull
  public final TextView title;

  /**
   * Private: instances come only from bind, after all three lookups returned non-null.
   */
  private FragmentOnlyMailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionGames, @NonNull MaterialButton actionPlans, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionGames = actionGames;
    this.actionPlans = actionPlans;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlyMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlyMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach makes the inflater return the layout root for bind. A requested
    // attach happens by hand below and needs a non-null parent.
    View root = inflater.inflate(games.my.cloud.feature_game_open.R.layout.fragment_only_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlyMailBinding bind(@NonNull View rootView) {
    // Views this layout lacks on some screens are optional; a missing required one is named.
    int id;
    // Each break leaves the block with id still set to the lookup that just failed. For example, a
    // missing actionPlans skips the title lookup and throws with R.id.actionPlans.
    missingId: {
      id = games.my.cloud.feature_game_open.R.id.actionGames;
      MaterialButton actionGames = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionGames == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.actionPlans;
      MaterialButton actionPlans = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionPlans == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, else ClassCastException.
      return new FragmentOnlyMailBinding((ConstraintLayout) rootView, actionGames, actionPlans, title);
    }
    // Resolves the failing int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
