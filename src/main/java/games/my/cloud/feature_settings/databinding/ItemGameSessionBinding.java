/*
 * Holds typed references to the four text views of the item_game_session layout. inflate inflates
 * the layout and passes its root to bind, which can also be called on an existing view. bind finds
 * each view in turn and throws a NullPointerException naming the first missing one; otherwise it
 * builds the binding around the root as a ConstraintLayout.
 */
package games.my.cloud.feature_settings.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import games.my.cloud.feature_settings.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGameSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final AppCompatTextView gameName;

  @NonNull
  public final AppCompatTextView sessionId;

  @NonNull
  public final AppCompatTextView sessionStart;

  private ItemGameSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView duration, @NonNull AppCompatTextView gameName,
      @NonNull AppCompatTextView sessionId, @NonNull AppCompatTextView sessionStart) {
    this.rootView = rootView;
    this.duration = duration;
    this.gameName = gameName;
    this.sessionId = sessionId;
    this.sessionStart = sessionStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against a parent.
   */
  @NonNull
  public static ItemGameSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not the parent; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameSessionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id tracks the view being sought, so a failed lookup breaks out with that id; if session_id
      // is missing, duration and game_name were found but are dropped.
      id = R.id.duration;
      AppCompatTextView duration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.duration);
      if (duration == null) {
        break missingId;
      }

      id = R.id.game_name;
      AppCompatTextView gameName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.game_name);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.session_id;
      AppCompatTextView sessionId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.session_id);
      if (sessionId == null) {
        break missingId;
      }

      id = R.id.session_start;
      AppCompatTextView sessionStart = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.session_start);
      if (sessionStart == null) {
        break missingId;
      }

      return new ItemGameSessionBinding((ConstraintLayout) rootView, duration, gameName, sessionId,
          sessionStart);
    }
    // Only a break reaches this point; the message carries the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
