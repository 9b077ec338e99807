/*
 * Binds the item_broadcast layout, exposing its root plus a close view, a message text, and an
 * optional button and progress bar. The root is kept as a plain View with no cast, so any root
 * type is accepted. bind requires close and message and throws NullPointerException naming the
 * first one missing; action and progressHorizontal are looked up without a check and may be null.
 */
package games.my.cloud.feature_library.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import games.my.cloud.feature_library.R;

public final class ItemBroadcastBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when the inflated layout has no view with this id; callers must check before use, as with
   * progressHorizontal.
   */
  @Nullable
  public final AppCompatButton action;

  @NonNull
  public final View close;

  @NonNull
  public final AppCompatTextView message;

  @Nullable
  public final LinearProgressIndicator progressHorizontal;

  private ItemBroadcastBinding(@NonNull View rootView, @Nullable AppCompatButton action,
      @NonNull View close, @NonNull AppCompatTextView message,
      @Nullable LinearProgressIndicator progressHorizontal) {
    this.rootView = rootView;
    this.action = action;
    this.close = close;
    this.message = message;
    this.progressHorizontal = progressHorizontal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the returned view is the layout root rather than the
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBroadcastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Optional lookup that leaves id untouched, so its absence never reaches the error path.
      AppCompatButton action = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.action);

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      LinearProgressIndicator progressHorizontal =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.progressHorizontal);

      return new ItemBroadcastBinding(rootView, action, close, message, progressHorizontal);
    }
    // id still holds whichever of close or message was tried last, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
