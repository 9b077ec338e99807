/*
 * Wraps an inflated item_tag_feedback layout whose root is itself an AppCompatCheckedTextView, so
 * that one view serves as both the root and the tag field. Both inflate overloads end in bind.
 */
package games.my.cloud.feature_feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import androidx.viewbinding.ViewBinding;

import games.my.cloud.feature_feedback.R;

public final class ItemTagFeedbackBinding implements ViewBinding {
  private final AppCompatCheckedTextView rootView;

  public final AppCompatCheckedTextView tag;

  private ItemTagFeedbackBinding(AppCompatCheckedTextView rootView,
      AppCompatCheckedTextView tag) {
    this.rootView = rootView;
    this.tag = tag;
  }

  @Override
  public AppCompatCheckedTextView getRoot() {
    return rootView;
  }

  public static ItemTagFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTagFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params. The view is
    // added to the parent afterwards, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_tag_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on a null root. A root that is not an AppCompatCheckedTextView throws
   * ClassCastException at the cast below.
   */
  public static ItemTagFeedbackBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the tag view
    AppCompatCheckedTextView view = (AppCompatCheckedTextView) rootView;

    return new ItemTagFeedbackBinding((AppCompatCheckedTextView) rootView, view);
  }
}
