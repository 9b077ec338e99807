/*
 * View binding for the splash layout. inflate() builds the layout's view tree and passes its root
 * to bind(). bind() finds the three required children by id and wraps them, together with the
 * root, in a binding whose fields are never null. A layout that lacks any of those views fails at
 * bind time with an exception naming the missing id, not later on first use.
 */
package games.my.cloud.feature_splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import games.my.cloud.R;

/**
 * Binding for R.layout.fragment_splash: the geo video, the logo and the geo error text.
 */
public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final TextView geoError;
  @NonNull
  public final ImageView splashLogo;
  @NonNull
  public final PlayerView video;

  private FragmentSplashBinding(@NonNull FrameLayout rootView, @NonNull TextView geoError,
      @NonNull ImageView splashLogo, @NonNull PlayerView video) {
    this.rootView = rootView;
    this.geoError = geoError;
    this.splashLogo = splashLogo;
    this.video = video;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent's layout params still apply. The view is
    // added below only when asked, and a null parent at that point makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, in the order geoError, splashLogo, video, so after a
    // failed lookup it still holds the id that was not found.
    int id = R.id.geoError;
    TextView geoError = ViewBindings.findChildViewById(rootView, id);
    if (geoError != null) {
      id = R.id.splashLogo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo != null) {
        id = R.id.video;
        PlayerView video = ViewBindings.findChildViewById(rootView, id);
        if (video != null) {
          // The root is cast to FrameLayout, so passing any other root type throws
          // ClassCastException.
          return new FragmentSplashBinding((FrameLayout) rootView, geoError, splashLogo, video);
        }
      }
    }
    // Example: if geoError and splashLogo are found but video is not, id still equals R.id.video,
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
