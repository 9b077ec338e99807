/*
 * Binds the launcher item layout, a ConstraintLayout holding one image button, to a typed field.
 * inflate builds the layout and passes its root to bind. bind finds the button by id and wraps it
 * together with the root. When the button is missing it throws NullPointerException naming the id,
 * so a returned binding always has the button set.
 */
package games.my.cloud.feature_game_open.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemLauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton launcherIv;

  private ItemLauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton launcherIv) {
    this.rootView = rootView;
    this.launcherIv = launcherIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root; the caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done below, so a true attachToParent needs a non-null parent
    // or addView throws NullPointerException.
    View root = inflater.inflate(games.my.cloud.feature_game_open.R.layout.item_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLauncherBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // With a single lookup, a failure always names launcherIv; a view of another type under that
    // id throws ClassCastException instead.
    missingId: {
      id = games.my.cloud.feature_game_open.R.id.launcherIv;
      AppCompatImageButton launcherIv = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (launcherIv == null) {
        break missingId;
      }

      // The cast requires the item's root to be a ConstraintLayout.
      return new ItemLauncherBinding((ConstraintLayout) rootView, launcherIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
