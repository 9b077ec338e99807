/*
 * Binds the views of the activity_root layout to typed fields so callers reach them without
 * repeated lookups. The inflate methods build the view tree from the layout, optionally attach it
 * to a parent, and then pass the root to bind, which looks up each child by ID and constructs the
 * binding. The compose view and bottom navigation view may be absent and are then stored as null,
 * while the five error views are required, and a missing one aborts binding with an exception
 * naming its ID. The root is exposed both through getRoot and as the container field.
 */
package games.my.cloud.featureroot.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

import games.my.cloud.featureroot.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated layout has no view with this ID, so callers must check before using it.
   */
  @Nullable
  public final ComposeView authSuccessComposeView;

  @Nullable
  public final BottomNavigationView bnvRoot;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout clActivityRootContainer;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final MaterialButton errorRetry;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView errorTitle;

  private ActivityRootBinding(@NonNull ConstraintLayout rootView,
      @Nullable ComposeView authSuccessComposeView, @Nullable BottomNavigationView bnvRoot,
      @NonNull ConstraintLayout clActivityRootContainer,
      @NonNull ConstraintLayout errorContainer, @NonNull ImageView errorIcon,
      @NonNull MaterialButton errorRetry, @NonNull AppCompatTextView errorText,
      @NonNull AppCompatTextView errorTitle) {
    this.rootView = rootView;
    this.authSuccessComposeView = authSuccessComposeView;
    this.bnvRoot = bnvRoot;
    this.clActivityRootContainer = clActivityRootContainer;
    this.errorContainer = errorContainer;
    this.errorIcon = errorIcon;
    this.errorRetry = errorRetry;
    this.errorText = errorText;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller adds getRoot to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_root, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRootBinding bind(@NonNull View rootView) {
    // These two views are not required and may be null.
    ComposeView authSuccessComposeView =
        (ComposeView) ViewBindings.findChildViewById(rootView, R.id.authSuccessComposeView);
    BottomNavigationView bnvRoot =
        (BottomNavigationView) ViewBindings.findChildViewById(rootView, R.id.bnvRoot);

    // The root is cast directly, so bind throws ClassCastException when given a root that is not a
    // ConstraintLayout.
    ConstraintLayout clActivityRootContainer = (ConstraintLayout) rootView;

    int id;
    // Each required lookup can leave the labeled block early while id still holds the ID that
    // failed; the block returns only when all five are found, so the code after it runs only for a
    // missing view.
    missingId: {
      // The required views are checked in this order, so if several are missing the message names
      // the first one in this sequence.
      id = R.id.errorContainer;
      ConstraintLayout errorContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorRetry;
      MaterialButton errorRetry = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (errorRetry == null) {
        break missingId;
      }

      id = R.id.errorText;
      AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      AppCompatTextView errorTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      return new ActivityRootBinding((ConstraintLayout) rootView, authSuccessComposeView, bnvRoot,
          clActivityRootContainer, errorContainer, errorIcon, errorRetry, errorText, errorTitle);
    }
    // getResourceName turns the numeric ID back into its resource name, so the message names the
    // missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
