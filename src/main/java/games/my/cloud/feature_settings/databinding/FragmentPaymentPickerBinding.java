/*
 * Gives typed access to the card picker dialog's views: the card list, the title, the description,
 * a Group and two action buttons. bind looks each one up by id under the ConstraintLayout root in
 * a fixed order. All six are required, so a binding never holds a null view. inflate inflates
 * against the parent for layout params and attaches only on request before binding.
 */
package games.my.cloud.feature_settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import games.my.cloud.feature_settings.R;

/**
 * Binding for R.layout.fragment_payment_picker. Dialog content: the card list, the delete confirmation group and its two buttons.
 */
public final class FragmentPaymentPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final AppCompatTextView actionCancel;
  @NonNull
  public final AppCompatTextView actionConfirm;
  @NonNull
  public final AppCompatTextView description;
  /**
   * A ConstraintLayout Group is looked up like any other child, so the layout must also carry a
   * view with the group_delete id.
   */
  @NonNull
  public final Group groupDelete;
  /**
   * The generic lookup casts to the declared RecyclerView type at assignment, so a view of another
   * class at this id throws ClassCastException.
   */
  @NonNull
  public final RecyclerView launchers;
  @NonNull
  public final AppCompatTextView title;

  private FragmentPaymentPickerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView actionCancel, @NonNull AppCompatTextView actionConfirm, @NonNull AppCompatTextView description, @NonNull Group groupDelete, @NonNull RecyclerView launchers, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionConfirm = actionConfirm;
    this.description = description;
    this.groupDelete = groupDelete;
    this.launchers = launchers;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentPickerBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it names the missing view.
    int id;
    missingId: {
      // Lookups run in the fixed order cancel, confirm, description, group, list, title. If
      // several are missing, only the first in this order is reported.
      id = R.id.action_cancel;
      AppCompatTextView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }
      id = R.id.action_confirm;
      AppCompatTextView actionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (actionConfirm == null) {
        break missingId;
      }
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.group_delete;
      Group groupDelete = ViewBindings.findChildViewById(rootView, id);
      if (groupDelete == null) {
        break missingId;
      }
      id = R.id.launchers;
      RecyclerView launchers = ViewBindings.findChildViewById(rootView, id);
      if (launchers == null) {
        break missingId;
      }
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new FragmentPaymentPickerBinding((ConstraintLayout) rootView, actionCancel, actionConfirm, description, groupDelete, launchers, title);
    }
    // For example, a layout lacking only the title reaches here with id equal to R.id.title, and
    // the message ends in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
