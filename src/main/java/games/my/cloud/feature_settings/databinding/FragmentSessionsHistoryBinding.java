/*
 * Holds typed references to the views of the fragment_sessions_history layout. A binding is built
 * by inflate, which inflates the layout and passes its root to bind, or by calling bind on an
 * existing view. Five views must be present, and bind throws a NullPointerException naming the
 * first missing one. nav_back and selected_bg are looked up as well but may be absent, so their
 * fields can hold null.
 */
package games.my.cloud.feature_settings.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import games.my.cloud.feature_settings.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSessionsHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View appBarFake;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final AppCompatTextView emptyTitle;

  /**
   * Null when the layout has no nav_back view; check before use.
   */
  @Nullable
  public final ImageView navBack;

  /**
   * Null when the layout has no selected_bg view; check before use.
   */
  @Nullable
  public final View selectedBg;

  @NonNull
  public final RecyclerView sessionsList;

  @NonNull
  public final AppCompatTextView title;

  private FragmentSessionsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View appBarFake, @NonNull ImageView emptyImage,
      @NonNull AppCompatTextView emptyTitle, @Nullable ImageView navBack, @Nullable View selectedBg,
      @NonNull RecyclerView sessionsList, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.appBarFake = appBarFake;
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
    this.navBack = navBack;
    this.selectedBg = selectedBg;
    this.sessionsList = sessionsList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; the inflater returns the layout's own root,
    // and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_sessions_history, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionsHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id always names the view being looked up, so a break reports that view; a missing
      // empty_title, for example, leaves id at R.id.empty_title.
      id = R.id.app_bar_fake;
      View appBarFake = ViewBindings.findChildViewById(rootView, R.id.app_bar_fake);
      if (appBarFake == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.empty_image);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_title;
      AppCompatTextView emptyTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.empty_title);
      if (emptyTitle == null) {
        break missingId;
      }

      // These two views are optional in the layout.
      ImageView navBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.nav_back);

      // The optional lookups do not update id and never break, so id still holds R.id.empty_title;
      // sessions_list reassigns it before its own check.
      View selectedBg = ViewBindings.findChildViewById(rootView, R.id.selected_bg);

      id = R.id.sessions_list;
      RecyclerView sessionsList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.sessions_list);
      if (sessionsList == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout. The optional fields
      // are passed on as found, null included.
      return new FragmentSessionsHistoryBinding((ConstraintLayout) rootView, appBarFake, emptyImage,
          emptyTitle, navBack, selectedBg, sessionsList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
