/*
 * Gives typed access to one payment's detail screen: the back button and the list of its fields.
 * bind finds both by id under the ConstraintLayout root and throws if either is absent, so both
 * fields are always set.
 */
package games.my.cloud.feature_settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import games.my.cloud.feature_settings.R;

/**
 * Binding for R.layout.fragment_payments_history_details. One order's details: the back button and the list of its fields.
 */
public final class FragmentPaymentsHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final RecyclerView itemsList;
  @NonNull
  public final ImageView navBack;

  /**
   * Private; bind is the only caller, and only after both lookups succeed.
   */
  private FragmentPaymentsHistoryDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView itemsList, @NonNull ImageView navBack) {
    this.rootView = rootView;
    this.itemsList = itemsList;
    this.navBack = navBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params, and attached only if asked.
    View root = inflater.inflate(R.layout.fragment_payments_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsHistoryDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemsList is checked before navBack, so a layout missing both reports items_list.
      id = R.id.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }
      id = R.id.nav_back;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }
      // The root cast runs last; a root that is not a ConstraintLayout throws ClassCastException.
      return new FragmentPaymentsHistoryDetailsBinding((ConstraintLayout) rootView, itemsList, navBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the missing view's full resource name, in the form package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
