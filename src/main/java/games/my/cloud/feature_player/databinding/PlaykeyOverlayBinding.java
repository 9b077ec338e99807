/*
 * Binds the player overlay layout. bind looks up eight child views by ID under the root and throws
 * on the first one that is missing. It then casts the views into typed fields that callers use to
 * reach the menu container and its icon buttons, and the root itself is cast to LinearLayout and
 * returned by getRoot.
 */
package games.my.cloud.feature_player.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import games.my.cloud.R;

/**
 * Binding for R.layout.playkey_overlay: the player's floating menu, bound on linearLayoutMain.
 */
public final class PlaykeyOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout menuContainer;
  @NonNull
  public final ImageView menuExpand;
  @NonNull
  public final ImageView menuKeyboard;
  @NonNull
  public final ImageView menuConsole;
  @NonNull
  public final ImageView menuVirtualGamepad;
  @NonNull
  public final ImageView menuConfigurator;
  @NonNull
  public final ImageView menuVideoStretch;
  @NonNull
  public final ImageView menuQuit;

  private PlaykeyOverlayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout menuContainer,
      @NonNull ImageView menuExpand, @NonNull ImageView menuKeyboard, @NonNull ImageView menuConsole,
      @NonNull ImageView menuVirtualGamepad, @NonNull ImageView menuConfigurator,
      @NonNull ImageView menuVideoStretch, @NonNull ImageView menuQuit) {
    this.rootView = rootView;
    this.menuContainer = menuContainer;
    this.menuExpand = menuExpand;
    this.menuKeyboard = menuKeyboard;
    this.menuConsole = menuConsole;
    this.menuVirtualGamepad = menuVirtualGamepad;
    this.menuConfigurator = menuConfigurator;
    this.menuVideoStretch = menuVideoStretch;
    this.menuQuit = menuQuit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaykeyOverlayBinding bind(View rootView) {
    // The position of each ID sets the index used in the casts below: index 0 is the container and
    // indexes 1 to 7 are the icons in field order. Adding a view means extending both this array
    // and the constructor call.
    int[] ids = {R.id.menuContainer, R.id.menuExpand, R.id.menuKeyboard, R.id.menuConsole,
        R.id.menuVirtualGamepad, R.id.menuConfigurator, R.id.menuVideoStretch, R.id.menuQuit};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The message carries the resource name of the missing ID. The loop stops at the first
        // missing view instead of collecting all of them.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // If the layout changes a view's type, for example an icon that is no longer an ImageView,
    // these casts throw ClassCastException.
    return new PlaykeyOverlayBinding((LinearLayout) rootView, (LinearLayout) views[0],
        (ImageView) views[1], (ImageView) views[2], (ImageView) views[3], (ImageView) views[4],
        (ImageView) views[5], (ImageView) views[6], (ImageView) views[7]);
  }
}
