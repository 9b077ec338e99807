/*
 * Holds typed references to the three text views of the item_payment layout. inflate inflates the
 * layout and passes its root to bind, which can also be called directly on an existing view. bind
 * finds each view in order and throws a NullPointerException naming the first absent id; otherwise
 * it wraps the root as a ConstraintLayout.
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

public final class ItemPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final AppCompatTextView paymentName;

  @NonNull
  public final AppCompatTextView paymentTime;

  private ItemPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView amount,
      @NonNull AppCompatTextView paymentName, @NonNull AppCompatTextView paymentTime) {
    this.rootView = rootView;
    this.amount = amount;
    this.paymentName = paymentName;
    this.paymentTime = paymentTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Set before each lookup so the break below reports the id that failed, for example
      // R.id.payment_name when only amount is found.
      id = R.id.amount;
      AppCompatTextView amount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.amount);
      if (amount == null) {
        break missingId;
      }

      id = R.id.payment_name;
      AppCompatTextView paymentName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.payment_name);
      if (paymentName == null) {
        break missingId;
      }

      id = R.id.payment_time;
      AppCompatTextView paymentTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.payment_time);
      if (paymentTime == null) {
        break missingId;
      }

      // All three views were found; the cast requires a ConstraintLayout at the layout's top.
      return new ItemPaymentBinding((ConstraintLayout) rootView, amount, paymentName, paymentTime);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
