/*
 * Holds a typed reference to the action_choose Material button of the item_payment_no_card layout.
 * inflate inflates the layout and passes its root to bind, which throws a NullPointerException if
 * the button is absent.
 */
package games.my.cloud.feature_settings.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import games.my.cloud.feature_settings.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPaymentNoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionChoose;

  private ItemPaymentNoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionChoose) {
    this.rootView = rootView;
    this.actionChoose = actionChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentNoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentNoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root, not the parent, because attachToRoot is false; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment_no_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentNoCardBinding bind(@NonNull View rootView) {
    int id = R.id.action_choose;
    // The cast requires a MaterialButton under this id; another view type throws
    // ClassCastException rather than the missing-view error.
    MaterialButton actionChoose = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.action_choose);
    if (actionChoose == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only when the button was found; the root must be a ConstraintLayout.
    return new ItemPaymentNoCardBinding((ConstraintLayout) rootView, actionChoose);
  }
}
