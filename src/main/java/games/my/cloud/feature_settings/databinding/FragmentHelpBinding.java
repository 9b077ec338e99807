/*
 * Gives typed access to the help screen's back button and title. inflate always passes its result
 * to bind, which finds both views by id under the ConstraintLayout root and throws if either is
 * missing, so neither field is ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import games.my.cloud.feature_settings.R;

/**
 * Binding for R.layout.fragment_help. Help: a back button and the section title.
 */
public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView navBack;
  @NonNull
  public final AppCompatTextView title;

  private FragmentHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView navBack, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.navBack = navBack;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate exists here; with attachToParent true, the parent must be
   * non-null.
   */
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both views are required. id is set before each lookup, so the error names the first one
      // absent, checking nav_back before title.
      id = R.id.nav_back;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The root is cast only after both lookups; a root other than ConstraintLayout throws
      // ClassCastException.
      return new FragmentHelpBinding((ConstraintLayout) rootView, navBack, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
