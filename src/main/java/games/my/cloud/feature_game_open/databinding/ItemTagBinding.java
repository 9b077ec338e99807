/*
 * Binds the tag item layout, a ConstraintLayout holding one text view, to a typed field. inflate
 * builds the layout and passes its root to bind. bind finds the text view by id and wraps it with
 * the root. When the text view is missing it throws NullPointerException naming the id, so a
 * returned binding always has it set.
 */
package games.my.cloud.feature_game_open.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tagTv;

  private ItemTagBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tagTv) {
    this.rootView = rootView;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(games.my.cloud.feature_game_open.R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // The only lookup, so a failure always reports tagTv; a view of another type throws
    // ClassCastException at the cast.
    missingId: {
      id = games.my.cloud.feature_game_open.R.id.tagTv;
      AppCompatTextView tagTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      // The cast requires the item's root to be a ConstraintLayout.
      return new ItemTagBinding((ConstraintLayout) rootView, tagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
