/*
 * Wraps the fragment_update layout so callers get its root and three text views as typed fields
 * instead of repeated id lookups. Both inflate overloads end in bind, which checks that every
 * required child exists and throws NullPointerException naming the first missing id. The root
 * itself doubles as outerContainer, so both fields hold the same FrameLayout.
 */
package games.my.cloud.feature_library.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import games.my.cloud.feature_library.R;

public final class FragmentUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root and passes it for both arguments.
   */
  @NonNull
  public final FrameLayout outerContainer;

  @NonNull
  public final AppCompatTextView updateAction;

  @NonNull
  public final AppCompatTextView updateSubTitle;

  @NonNull
  public final AppCompatTextView updateTitle;

  private FragmentUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout outerContainer, @NonNull AppCompatTextView updateAction,
      @NonNull AppCompatTextView updateSubTitle, @NonNull AppCompatTextView updateTitle) {
    this.rootView = rootView;
    this.outerContainer = outerContainer;
    this.updateAction = updateAction;
    this.updateSubTitle = updateSubTitle;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the parent only supplies layout params and the
    // call returns the layout's own root; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout, otherwise this cast throws ClassCastException before any
    // child lookup runs.
    FrameLayout outerContainer = (FrameLayout) rootView;

    int id;
    // Each required lookup stores its id before searching, so a break leaves id naming the view
    // that was not found; lookups run action, sub title, title, so with several missing the first
    // one is reported.
    missingId: {
      id = R.id.update_action;
      AppCompatTextView updateAction = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (updateAction == null) {
        break missingId;
      }

      id = R.id.update_sub_title;
      AppCompatTextView updateSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (updateSubTitle == null) {
        break missingId;
      }

      id = R.id.update_title;
      AppCompatTextView updateTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      return new FragmentUpdateBinding((FrameLayout) rootView, outerContainer, updateAction,
          updateSubTitle, updateTitle);
    }
    // Turns the numeric id into its resource name in package:type/entry form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
