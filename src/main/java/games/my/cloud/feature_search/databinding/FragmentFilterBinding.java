/*
 * Gives typed access to the views of the filter screen's layout. Either inflate overload ends in
 * bind, which looks up every view by id under the root and builds the binding through the private
 * constructor. Five views must exist or bind throws. The rest may be absent from the inflated
 * layout and are then left null, so callers must null-check them.
 */
package games.my.cloud.feature_search.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import games.my.cloud.feature_search.R;

/**
 * Binds R.layout.fragment_filter. The search field, both lists and the empty state are required;
 * the app bar, filter actions, recommendations and the TV navigation row are optional.
 */
public final class FragmentFilterBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a layout with another root type fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the inflated layout has no view with this id; the same holds for every field marked
   * Nullable here.
   */
  @Nullable
  public final TextView actionFilterApply;

  @Nullable
  public final View actionFilterApplyBg;

  @Nullable
  public final TextView actionFilterClear;

  @Nullable
  public final View appBarFake;

  /**
   * Never null: bind throws before construction if the empty image, the empty title, either list
   * or the search field is missing.
   */
  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTitle;

  @Nullable
  public final ImageView filterIcon;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final RecyclerView gamesList;

  @Nullable
  public final AppCompatImageView login;

  @Nullable
  public final ImageView navBack;

  @Nullable
  public final AppCompatTextView navLibrary;

  @Nullable
  public final AppCompatTextView navPromocode;

  @Nullable
  public final AppCompatTextView navSearch;

  @Nullable
  public final AppCompatTextView navSettings;

  @Nullable
  public final RecyclerView recommendationList;

  @NonNull
  public final AppCompatEditText search;

  @Nullable
  public final TextView title;

  @Nullable
  public final AppCompatTextView userId;

  /**
   * Only bind calls this, and only after the required lookups succeed, so the NonNull fields hold
   * views here.
   */
  private FragmentFilterBinding(@NonNull LinearLayout rootView, @Nullable TextView actionFilterApply,
      @Nullable View actionFilterApplyBg, @Nullable TextView actionFilterClear,
      @Nullable View appBarFake, @NonNull ImageView emptyImage, @NonNull TextView emptyTitle,
      @Nullable ImageView filterIcon, @NonNull RecyclerView filterList,
      @NonNull RecyclerView gamesList, @Nullable AppCompatImageView login,
      @Nullable ImageView navBack, @Nullable AppCompatTextView navLibrary,
      @Nullable AppCompatTextView navPromocode, @Nullable AppCompatTextView navSearch,
      @Nullable AppCompatTextView navSettings, @Nullable RecyclerView recommendationList,
      @NonNull AppCompatEditText search, @Nullable TextView title,
      @Nullable AppCompatTextView userId) {
    this.rootView = rootView;
    this.actionFilterApply = actionFilterApply;
    this.actionFilterApplyBg = actionFilterApplyBg;
    this.actionFilterClear = actionFilterClear;
    this.appBarFake = appBarFake;
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
    this.filterIcon = filterIcon;
    this.filterList = filterList;
    this.gamesList = gamesList;
    this.login = login;
    this.navBack = navBack;
    this.navLibrary = navLibrary;
    this.navPromocode = navPromocode;
    this.navSearch = navSearch;
    this.navSettings = navSettings;
    this.recommendationList = recommendationList;
    this.search = search;
    this.title = title;
    this.userId = userId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order and stops at the first required view that is missing, so the
   * result never has a null required field.
   */
  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Holds the id of the last required view looked up. When control leaves the block by break,
    // that is the missing one.
    int id;
    missingId: {
      // Optional views are looked up without a check; id names the first required view missing.
      TextView actionFilterApply = (TextView) ViewBindings.findChildViewById(rootView, R.id.action_filter_apply);
      View actionFilterApplyBg = ViewBindings.findChildViewById(rootView, R.id.action_filter_apply_bg);
      TextView actionFilterClear = (TextView) ViewBindings.findChildViewById(rootView, R.id.action_filter_clear);
      View appBarFake = ViewBindings.findChildViewById(rootView, R.id.app_bar_fake);

      // Set before the lookup, so if the lookup fails, id already names this view for the error
      // message.
      id = R.id.empty_image;
      ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      // Optional lookups pass the id directly and leave id unchanged, so they can never be named
      // in the error.
      ImageView filterIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.filter_icon);

      id = R.id.filter_list;
      RecyclerView filterList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.games_list;
      RecyclerView gamesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (gamesList == null) {
        break missingId;
      }

      AppCompatImageView login = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.login);
      ImageView navBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.nav_back);
      AppCompatTextView navLibrary = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.nav_library);
      AppCompatTextView navPromocode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.nav_promocode);
      AppCompatTextView navSearch = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.nav_search);
      AppCompatTextView navSettings = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.nav_settings);
      RecyclerView recommendationList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recommendation_list);

      id = R.id.search;
      AppCompatEditText search = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      AppCompatTextView userId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.user_id);

      // Reached only when all five required lookups found a view. The root cast to LinearLayout
      // happens only here, after every lookup.
      return new FragmentFilterBinding((LinearLayout) rootView, actionFilterApply,
          actionFilterApplyBg, actionFilterClear, appBarFake, emptyImage, emptyTitle, filterIcon,
          filterList, gamesList, login, navBack, navLibrary, navPromocode, navSearch, navSettings,
          recommendationList, search, title, userId);
    }
    // getResourceName gives the full name in the form package:id/entry; for example, a missing
    // games list yields the entry games_list.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout without a required view fails when bound, not
    // later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
