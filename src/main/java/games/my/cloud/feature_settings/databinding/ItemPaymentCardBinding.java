/*
 * Holds typed references to the views of the item_payment_card layout: two image views and one
 * text view. inflate inflates the layout and hands the root to bind, which can also be used on an
 * already inflated view. bind throws a NullPointerException naming the first of the three ids it
 * cannot find.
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

public final class ItemPaymentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView more;

  @NonNull
  public final AppCompatTextView paymentName;

  @NonNull
  public final ImageView paymentType;

  private ItemPaymentCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView more,
      @NonNull AppCompatTextView paymentName, @NonNull ImageView paymentType) {
    this.rootView = rootView;
    this.more = more;
    this.paymentName = paymentName;
    this.paymentType = paymentType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the call returns this layout's root. A given parent
    // supplies layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, and a null result breaks out with it; for example, id is
      // R.id.payment_type when the first two views exist but the third does not.
      id = R.id.more;
      ImageView more = (ImageView) ViewBindings.findChildViewById(rootView, R.id.more);
      if (more == null) {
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

      // Every view was found; the root must be a ConstraintLayout for this cast to succeed.
      return new ItemPaymentCardBinding((ConstraintLayout) rootView, more, paymentName,
          paymentType);
    }
    // Only a break reaches here, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
