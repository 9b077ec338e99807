/*
 * Binds the item_game layout: the ConstraintLayout root, an image, a title, and optional
 * maintenance views and subtitle. bind casts the root first, so container and rootView are the
 * same object, then checks image and title, throwing NullPointerException with the name of the
 * first one missing. dimMaintenance, gameMaintenance and subtitle are fetched without checks and
 * stay null when the layout lacks them.
 */
package games.my.cloud.feature_library.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import games.my.cloud.feature_library.R;

public final class ItemGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Nullable along with gameMaintenance and subtitle; callers must check each before use.
   */
  @Nullable
  public final View dimMaintenance;

  @Nullable
  public final TextView gameMaintenance;

  @NonNull
  public final ImageView image;

  @Nullable
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private ItemGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @Nullable View dimMaintenance,
      @Nullable TextView gameMaintenance, @NonNull ImageView image,
      @Nullable AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.dimMaintenance = dimMaintenance;
    this.gameMaintenance = gameMaintenance;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; attaching afterwards
    // with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child exists.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Optional lookups leave id untouched; only image and title can send control to the error
      // path.
      View dimMaintenance = ViewBindings.findChildViewById(rootView, R.id.dim_maintenance);

      TextView gameMaintenance = (TextView) ViewBindings.findChildViewById(rootView, R.id.game_maintenance);

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.subtitle);

      // id is reassigned here, so if image was found but title is missing the message names title;
      // if both are missing, image is reported because its check runs first.
      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemGameBinding((ConstraintLayout) rootView, container, dimMaintenance,
          gameMaintenance, image, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
