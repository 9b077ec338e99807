/*
 * Binds the reward-ask layout to typed fields. inflate builds the view tree without attaching it,
 * then hands it to bind. bind looks up the plans button, the loader and the loader's background by
 * id. It either returns a binding over the root or throws, naming the first id it could not find.
 * The constructor is private, so inflate and bind are the only ways to get an instance.
 */
package games.my.cloud.feature_game_open.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of fragment_reward_ask: the plans button and the loader over its dimmed background.
 */
public final class FragmentRewardAskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionPlan;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final View loaderBg;

  private FragmentRewardAskBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionPlan, @NonNull ProgressBar loader, @NonNull View loaderBg) {
    this.rootView = rootView;
    this.actionPlan = actionPlan;
    this.loader = loader;
    this.loaderBg = loaderBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attach set to false and added to the parent only afterwards, so
    // bind always gets the inflated layout itself as root. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(games.my.cloud.feature_game_open.R.layout.fragment_reward_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardAskBinding bind(@NonNull View rootView) {
    // Views this layout lacks on some screens are optional; a missing required one is named.
    int id;
    // id is set before each lookup, so after a break it still holds the id that came back null.
    // Lookups stop at the first miss: a missing loader leaves id at R.id.loader, and loaderBg is
    // never looked up.
    missingId: {
      id = games.my.cloud.feature_game_open.R.id.actionPlan;
      MaterialButton actionPlan = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionPlan == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.loader;
      ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = games.my.cloud.feature_game_open.R.id.loaderBg;
      View loaderBg = ViewBindings.findChildViewById(rootView, id);
      if (loaderBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentRewardAskBinding((ConstraintLayout) rootView, actionPlan, loader, loaderBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
