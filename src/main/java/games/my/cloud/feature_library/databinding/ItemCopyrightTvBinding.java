package games.my.cloud.feature_library.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import games.my.cloud.feature_library.R;

public final class ItemCopyrightTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView copyright;

  @NonNull
  public final AppCompatTextView supportEmail;

  private ItemCopyrightTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView copyright, @NonNull AppCompatTextView supportEmail) {
    this.rootView = rootView;
    this.copyright = copyright;
    this.supportEmail = supportEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCopyrightTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCopyrightTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attachment is a separate addView so
    // bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_copyright_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCopyrightTvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.copyright;
      AppCompatTextView copyright = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.support_email;
      AppCompatTextView supportEmail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (supportEmail == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a wrong root type surfaces as
      // ClassCastException while a missing child surfaces as NullPointerException.
      return new ItemCopyrightTvBinding((ConstraintLayout) rootView, copyright, supportEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
