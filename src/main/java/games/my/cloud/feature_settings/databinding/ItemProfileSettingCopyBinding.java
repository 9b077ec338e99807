/*
 * Binds the item_profile_setting_copy layout, exposing its root ConstraintLayout both as the root
 * and as container, along with the title and value text views. inflate turns the layout resource
 * into views and passes the root to bind. bind resolves each child by ID in order and, at the
 * first missing one, throws a NullPointerException carrying that ID's resource name, so a returned
 * binding holds all four references non-null.
 */
package games.my.cloud.feature_settings.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import games.my.cloud.feature_settings.R;

import androidx.viewbinding.ViewBinding;

public final class ItemProfileSettingCopyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView value;

  private ItemProfileSettingCopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSettingCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSettingCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left off here and done by hand below, so the result is the inflated
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_setting_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSettingCopyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout doubles as the container view
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The cast just above runs first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child ID is checked.
      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      AppCompatTextView value = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // rootView and root are the same object, so getRoot() and container return the same view.
      return new ItemProfileSettingCopyBinding((ConstraintLayout) rootView, root, title, value);
    }
    // getResourceName turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
