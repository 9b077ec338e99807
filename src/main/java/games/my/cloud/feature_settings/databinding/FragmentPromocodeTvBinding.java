/*
 * Holds typed references to the views of the fragment_promocode_tv layout so callers reach them
 * without their own id lookups. A binding is built either by inflate, which inflates that layout
 * and passes the new root to bind, or by calling bind on a view that is already inflated. bind
 * looks up nine required children in a fixed order and throws a NullPointerException naming the
 * first one that is absent. Otherwise it stores them all with the root, which getRoot returns.
 */
package games.my.cloud.feature_settings.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import games.my.cloud.feature_settings.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPromocodeTvBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View appBarBottom;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ComposeView contentComposeView;

  @NonNull
  public final AppCompatImageView login;

  @NonNull
  public final AppCompatTextView navLibrary;

  @NonNull
  public final AppCompatTextView navPromocode;

  @NonNull
  public final AppCompatTextView navSearch;

  @NonNull
  public final AppCompatTextView navSettings;

  @NonNull
  public final AppCompatTextView userId;

  private FragmentPromocodeTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull View appBarBottom, @NonNull ImageView appLogo,
      @NonNull ComposeView contentComposeView, @NonNull AppCompatImageView login,
      @NonNull AppCompatTextView navLibrary, @NonNull AppCompatTextView navPromocode,
      @NonNull AppCompatTextView navSearch, @NonNull AppCompatTextView navSettings,
      @NonNull AppCompatTextView userId) {
    this.rootView = rootView;
    this.appBarBottom = appBarBottom;
    this.appLogo = appLogo;
    this.contentComposeView = contentComposeView;
    this.login = login;
    this.navLibrary = navLibrary;
    this.navPromocode = navPromocode;
    this.navSearch = navSearch;
    this.navSettings = navSettings;
    this.userId = userId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no parent from which to build layout params for the
   * layout's root.
   */
  @NonNull
  public static FragmentPromocodeTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromocodeTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a given parent only supplies layout params, and the
    // inflater then returns the layout's own root instead of the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_promocode_tv, parent, false);
    // parent must be non-null when attachToParent is true. The view is added before bind runs, so
    // a missing child still throws after the view has joined the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromocodeTvBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is set before its lookup so that a break leaves the failing id behind; if login is
      // absent, id holds R.id.login and the three views already found are dropped.
      id = R.id.app_bar_bottom;
      View appBarBottom = ViewBindings.findChildViewById(rootView, R.id.app_bar_bottom);
      if (appBarBottom == null) {
        break missingId;
      }

      id = R.id.app_logo;
      // A view under app_logo of another type throws ClassCastException here, not the missing-view
      // error.
      ImageView appLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.app_logo);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.content_compose_view;
      ComposeView contentComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.content_compose_view);
      if (contentComposeView == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatImageView login = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.login);
      if (login == null) {
        break missingId;
      }

      id = R.id.nav_library;
      AppCompatTextView navLibrary = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.nav_library);
      if (navLibrary == null) {
        break missingId;
      }

      id = R.id.nav_promocode;
      AppCompatTextView navPromocode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.nav_promocode);
      if (navPromocode == null) {
        break missingId;
      }

      id = R.id.nav_search;
      AppCompatTextView navSearch = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.nav_search);
      if (navSearch == null) {
        break missingId;
      }

      id = R.id.nav_settings;
      AppCompatTextView navSettings = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.nav_settings);
      if (navSettings == null) {
        break missingId;
      }

      id = R.id.user_id;
      AppCompatTextView userId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.user_id);
      if (userId == null) {
        break missingId;
      }

      return new FragmentPromocodeTvBinding((ConstraintLayout) rootView, appBarBottom, appLogo,
          contentComposeView, login, navLibrary, navPromocode, navSearch, navSettings, userId);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
