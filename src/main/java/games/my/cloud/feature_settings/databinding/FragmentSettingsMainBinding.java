/*
 * Holds typed references to the views of the fragment_settings_main layout. A binding is created
 * through inflate, which inflates the layout and hands its root to bind, or through bind on an
 * already inflated view. bind requires five views and throws a NullPointerException naming the
 * first one it cannot find, while setting_section is looked up but allowed to be absent. getRoot
 * returns the root, cast to ConstraintLayout.
 */
package games.my.cloud.feature_settings.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import games.my.cloud.feature_settings.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSettingsMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View appBarFake;

  @NonNull
  public final AppCompatTextView copyright;

  @NonNull
  public final ComposeView offerwallBanner;

  /**
   * Null when the layout has no setting_section view, so callers must check it before use.
   */
  @Nullable
  public final FragmentContainerView settingSection;

  @NonNull
  public final RecyclerView settingsList;

  @NonNull
  public final AppCompatTextView title;

  private FragmentSettingsMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View appBarFake, @NonNull AppCompatTextView copyright,
      @NonNull ComposeView offerwallBanner, @Nullable FragmentContainerView settingSection,
      @NonNull RecyclerView settingsList, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.appBarFake = appBarFake;
    this.copyright = copyright;
    this.offerwallBanner = offerwallBanner;
    this.settingSection = settingSection;
    this.settingsList = settingsList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout's own root; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_settings_main, parent, false);
    // Needs a non-null parent when attachToParent is true; the view is attached before bind checks
    // its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar_fake;
      View appBarFake = ViewBindings.findChildViewById(rootView, R.id.app_bar_fake);
      if (appBarFake == null) {
        break missingId;
      }

      id = R.id.copyright;
      AppCompatTextView copyright = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.copyright);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.offerwall_banner;
      // Cast to the Compose host view; a view of another type under this id throws
      // ClassCastException instead of the missing-view error.
      ComposeView offerwallBanner = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.offerwall_banner);
      if (offerwallBanner == null) {
        break missingId;
      }

      // Optional in the layout.
      FragmentContainerView settingSection = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.setting_section);

      // Reassigned here because the optional lookup above leaves id at R.id.offerwall_banner;
      // without it, a missing settings_list would be reported under the wrong name.
      id = R.id.settings_list;
      RecyclerView settingsList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.settings_list);
      if (settingsList == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new FragmentSettingsMainBinding((ConstraintLayout) rootView, appBarFake, copyright,
          offerwallBanner, settingSection, settingsList, title);
    }
    // Reached only by a break, with id naming the missing view; getResourceName turns it into the
    // readable name put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
