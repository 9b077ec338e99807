/*
 * Holds typed references to the five views of the item_payment_picker_card layout: two image
 * views, two text views and a plain divider view. inflate inflates the layout and hands its root
 * to bind, which may also be called on an existing view. bind finds the views in a fixed order and
 * throws a NullPointerException naming the first missing id; otherwise it wraps the root as a
 * ConstraintLayout.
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

import games.my.cloud.feature_settings.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPaymentPickerCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView paymentActive;

  @NonNull
  public final AppCompatTextView paymentName;

  @NonNull
  public final ImageView paymentType;

  private ItemPaymentPickerCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView delete, @NonNull View divider,
      @NonNull AppCompatTextView paymentActive, @NonNull AppCompatTextView paymentName,
      @NonNull ImageView paymentType) {
    this.rootView = rootView;
    this.delete = delete;
    this.divider = divider;
    this.paymentActive = paymentActive;
    this.paymentName = paymentName;
    this.paymentType = paymentType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentPickerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentPickerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the layout's own root. A given parent only shapes
    // layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment_picker_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentPickerCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id names the view being sought before every lookup, so a break reports it; with delete and
      // divider present but payment_active absent, id is R.id.payment_active.
      id = R.id.delete;
      ImageView delete = (ImageView) ViewBindings.findChildViewById(rootView, R.id.delete);
      if (delete == null) {
        break missingId;
      }

      id = R.id.divider;
      // Kept as a plain View with no cast, so any view type under the divider id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.payment_active;
      AppCompatTextView paymentActive = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.payment_active);
      if (paymentActive == null) {
        break missingId;
      }

      id = R.id.payment_name;
      AppCompatTextView paymentName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.payment_name);
      if (paymentName == null) {
        break missingId;
      }

      id = R.id.payment_type;
      ImageView paymentType = (ImageView) ViewBindings.findChildViewById(rootView, R.id.payment_type);
      if (paymentType == null) {
        break missingId;
      }

      // All five views were found; the cast needs a ConstraintLayout at the layout's top.
      return new ItemPaymentPickerCardBinding((ConstraintLayout) rootView, delete, divider,
          paymentActive, paymentName, paymentType);
    }
    // Reached only by a break; the message names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
