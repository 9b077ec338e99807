/*
 * Turns the game card layout into an object holding its ConstraintLayout root and nineteen child
 * views, such as preview backgrounds, a PlayerView with its buffering bar, play and pause icons
 * and click area, the title, description and parameter texts, a gamepad icon, and the play and
 * launcher buttons. Both inflate overloads hand their fresh root to bind. bind resolves the
 * children in a fixed order inside one labelled block. Fourteen are required and break out to a
 * single throw naming the first one absent, while the other five are stored even when null.
 */
package games.my.cloud.feature_game_open.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of fragment_game_card: the preview and trailer, the game's texts and the play and launcher buttons. The TV-only views (launcher and tag lists, centre guide) are null where the layout lacks them.
 */
public final class FragmentGameCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionChangeLauncher;

  @NonNull
  public final MaterialButton actionPlay;

  @NonNull
  public final View bgPreviewLinear;

  @NonNull
  public final View bgPreviewRadial;

  @NonNull
  public final ProgressBar bufferingBar;

  /**
   * Null when no view with this id exists under the root; bind never rejects its absence, so
   * callers must null-check.
   */
  @Nullable
  public final Guideline centerHrz;

  @NonNull
  public final TextView gameDescription;

  /**
   * Nullable like centerHrz: bind keeps a missing maintenance text as null.
   */
  @Nullable
  public final TextView gameMaintenance;

  @NonNull
  public final TextView gameParams;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final ImageView gamepadAvailableIcon;

  /**
   * Optional as well; a layout without it yields null here.
   */
  @Nullable
  public final ImageView navBack;

  @NonNull
  public final ImageView preview;

  /**
   * Nullable; along with rvTags, bind stores null rather than failing when the layout has no list
   * with this id.
   */
  @Nullable
  public final RecyclerView rvLaunchers;

  @Nullable
  public final RecyclerView rvTags;

  @NonNull
  public final PlayerView video;

  /**
   * A plain View, so a view of any class with this id binds; only its presence is checked.
   */
  @NonNull
  public final View videoClicker;

  @NonNull
  public final ImageView videoPause;

  @NonNull
  public final ImageView videoPlay;

  /**
   * Private, so instances come only from bind, after every non-null field has been checked.
   */
  private FragmentGameCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionChangeLauncher, @NonNull MaterialButton actionPlay, @NonNull View bgPreviewLinear, @NonNull View bgPreviewRadial, @NonNull ProgressBar bufferingBar, @Nullable Guideline centerHrz, @NonNull TextView gameDescription, @Nullable TextView gameMaintenance, @NonNull TextView gameParams, @NonNull TextView gameTitle, @NonNull ImageView gamepadAvailableIcon, @Nullable ImageView navBack, @NonNull ImageView preview, @Nullable RecyclerView rvLaunchers, @Nullable RecyclerView rvTags, @NonNull PlayerView video, @NonNull View videoClicker, @NonNull ImageView videoPause, @NonNull ImageView videoPlay) {
    this.rootView = rootView;
    this.actionChangeLauncher = actionChangeLauncher;
    this.actionPlay = actionPlay;
    this.bgPreviewLinear = bgPreviewLinear;
    this.bgPreviewRadial = bgPreviewRadial;
    this.bufferingBar = bufferingBar;
    this.centerHrz = centerHrz;
    this.gameDescription = gameDescription;
    this.gameMaintenance = gameMaintenance;
    this.gameParams = gameParams;
    this.gameTitle = gameTitle;
    this.gamepadAvailableIcon = gamepadAvailableIcon;
    this.navBack = navBack;
    this.preview = preview;
    this.rvLaunchers = rvLaunchers;
    this.rvTags = rvTags;
    this.video = video;
    this.videoClicker = videoClicker;
    this.videoPause = videoPause;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout's own root, which bind needs;
    // the parent only lends layout parameters here.
    View root = inflater.inflate(games.my.cloud.feature_game_open.R.layout.fragment_game_card, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCardBinding bind(@NonNull View rootView) {
    // Views this layout lacks on some screens are optional; a missing required one is named.
    int id;
    // id always holds the last id looked up, and every break comes straight after its own lookup,
    // so after the block id names the required view that was missing. Example: if bufferingBar is
    // absent, the block is left with id set to R.id.bufferingBar and nothing after it is searched.
    missingId: {
      id = games.my.cloud.feature_game_open.R.id.actionChangeLauncher;
      // The explicit cast throws ClassCastException if a view with this id exists but is not a
      // MaterialButton.
      MaterialButton actionChangeLauncher = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionChangeLauncher == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.actionPlay;
      MaterialButton actionPlay = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionPlay == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.bgPreviewLinear;
      View bgPreviewLinear = ViewBindings.findChildViewById(rootView, id);
      if (bgPreviewLinear == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.bgPreviewRadial;
      View bgPreviewRadial = ViewBindings.findChildViewById(rootView, id);
      if (bgPreviewRadial == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.bufferingBar;
      ProgressBar bufferingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (bufferingBar == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.centerHrz;
      // An optional lookup with no null check: id moves on, and a missing guide is passed to the
      // constructor as null.
      Guideline centerHrz = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = games.my.cloud.feature_game_open.R.id.gameDescription;
      TextView gameDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameDescription == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.gameMaintenance;
      TextView gameMaintenance = (TextView) ViewBindings.findChildViewById(rootView, id);

      id = games.my.cloud.feature_game_open.R.id.gameParams;
      TextView gameParams = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameParams == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.gameTitle;
      TextView gameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.gamepadAvailableIcon;
      ImageView gamepadAvailableIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gamepadAvailableIcon == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.navBack;
      ImageView navBack = (ImageView) ViewBindings.findChildViewById(rootView, id);

      id = games.my.cloud.feature_game_open.R.id.preview;
      ImageView preview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // Both lists are optional. If either is absent, the next required check (video) overwrites
      // id before any break, so the error can never name them.
      id = games.my.cloud.feature_game_open.R.id.rvLaunchers;
      RecyclerView rvLaunchers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);

      id = games.my.cloud.feature_game_open.R.id.rvTags;
      RecyclerView rvTags = (RecyclerView) ViewBindings.findChildViewById(rootView, id);

      id = games.my.cloud.feature_game_open.R.id.video;
      PlayerView video = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.videoClicker;
      View videoClicker = ViewBindings.findChildViewById(rootView, id);
      if (videoClicker == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.videoPause;
      ImageView videoPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoPause == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.videoPlay;
      ImageView videoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // Reached only when all fourteen required views were found; the root cast needs a
      // ConstraintLayout.
      return new FragmentGameCardBinding((ConstraintLayout) rootView, actionChangeLauncher, actionPlay, bgPreviewLinear, bgPreviewRadial, bufferingBar, centerHrz, gameDescription, gameMaintenance, gameParams, gameTitle, gamepadAvailableIcon, navBack, preview, rvLaunchers, rvTags, video, videoClicker, videoPause, videoPlay);
    }
    // getResourceName converts the int id to its full package:type/entry name, for example one
    // ending in id/preview when the preview image was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is a NullPointerException, matching the feedback bindings, so no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
