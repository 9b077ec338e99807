/*
 * Gives typed access to the payment history screen's list and empty state, plus two views that may
 * be absent. bind requires the empty image, the empty title and the list, and throws with the
 * missing view's name otherwise. It leaves the back button and the selection background null when
 * the layout lacks them.
 */
package games.my.cloud.feature_settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import games.my.cloud.feature_settings.R;

/**
 * Binding for R.layout.fragment_payments_history. Payment history: the list, its empty state, and the back button and selection background that some layouts omit.
 */
public final class FragmentPaymentsHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView emptyImage;
  @NonNull
  public final AppCompatTextView emptyTitle;
  /**
   * Null when the inflated layout has no nav_back view; callers must check before use.
   */
  @Nullable
  public final ImageView navBack;
  /**
   * Typed as a plain View and optional, like navBack.
   */
  @Nullable
  public final View selectedBg;
  @NonNull
  public final RecyclerView sessionsList;

  private FragmentPaymentsHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyImage, @NonNull AppCompatTextView emptyTitle, @Nullable ImageView navBack, @Nullable View selectedBg, @NonNull RecyclerView sessionsList) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
    this.navBack = navBack;
    this.selectedBg = selectedBg;
    this.sessionsList = sessionsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payments_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }
      id = R.id.empty_title;
      AppCompatTextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }
      // The two optional lookups skip the id variable, so they never appear in the error. They sit
      // between required lookups without changing the order of checks.
      ImageView navBack = ViewBindings.findChildViewById(rootView, R.id.nav_back);
      View selectedBg = ViewBindings.findChildViewById(rootView, R.id.selected_bg);
      id = R.id.sessions_list;
      RecyclerView sessionsList = ViewBindings.findChildViewById(rootView, id);
      if (sessionsList == null) {
        break missingId;
      }
      // A root other than ConstraintLayout throws ClassCastException here, after every lookup has
      // run.
      return new FragmentPaymentsHistoryBinding((ConstraintLayout) rootView, emptyImage, emptyTitle, navBack, selectedBg, sessionsList);
    }
    // For example, a layout with both empty views but no sessions_list reaches here with id equal
    // to R.id.sessions_list. Missing optional views change nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
