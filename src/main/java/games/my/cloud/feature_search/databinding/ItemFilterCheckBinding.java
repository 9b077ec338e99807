/*
 * Wraps the checkable row of the filter list. The layout root is itself the CheckedTextView, so
 * one view serves as both root and titleCheckable.
 */
package games.my.cloud.feature_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import games.my.cloud.feature_search.R;

/**
 * Binds R.layout.item_filter_check: the root is the checkable title itself.
 */
public final class ItemFilterCheckBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView titleCheckable;

  private ItemFilterCheckBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView titleCheckable) {
    this.rootView = rootView;
    this.titleCheckable = titleCheckable;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply the root's layout params, while attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_filter_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCheckBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a CheckedTextView throws ClassCastException here; no child lookup is
    // done.
    CheckedTextView titleCheckable = (CheckedTextView) rootView;
    return new ItemFilterCheckBinding(titleCheckable, titleCheckable);
  }
}
