/*
 * Binds the item_games_horizontal_titled layout to its ConstraintLayout root, a required
 * RecyclerView and title, and an optional showAll text and allClicker view. bind checks gamesList
 * and then title, throwing NullPointerException naming the first one absent. The two optional
 * views come back as null when the layout lacks them, and a root that is not a ConstraintLayout
 * fails at the final cast.
 */
package games.my.cloud.feature_library.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import games.my.cloud.feature_library.R;

public final class ItemGamesHorizontalTitledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the layout has no all_clicker view; showAll behaves the same and both need null
   * checks.
   */
  @Nullable
  public final View allClicker;

  @NonNull
  public final RecyclerView gamesList;

  @Nullable
  public final AppCompatTextView showAll;

  @NonNull
  public final AppCompatTextView title;

  private ItemGamesHorizontalTitledBinding(@NonNull ConstraintLayout rootView,
      @Nullable View allClicker, @NonNull RecyclerView gamesList,
      @Nullable AppCompatTextView showAll, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.allClicker = allClicker;
    this.gamesList = gamesList;
    this.showAll = showAll;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamesHorizontalTitledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamesHorizontalTitledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so bind receives the layout root; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_games_horizontal_titled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamesHorizontalTitledBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Fetched without assigning id, so a missing all_clicker never triggers the exception.
      View allClicker = ViewBindings.findChildViewById(rootView, R.id.all_clicker);

      id = R.id.games_list;
      RecyclerView gamesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (gamesList == null) {
        break missingId;
      }

      // Optional like allClicker; id still holds the games list id here, so an absent show_all
      // cannot change the reported name.
      AppCompatTextView showAll = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.show_all);

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both required children are found.
      return new ItemGamesHorizontalTitledBinding((ConstraintLayout) rootView, allClicker,
          gamesList, showAll, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
