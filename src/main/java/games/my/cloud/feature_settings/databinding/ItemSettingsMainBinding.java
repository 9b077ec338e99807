/*
 * Binds the item_settings_main layout: a checked text view, a ComposeView, an icon and a text view
 * under a root ConstraintLayout. inflate builds the layout and delegates to bind. bind looks up
 * the four children by ID in declaration order and stops at the first absent one, reporting its
 * resource name in a NullPointerException. A returned binding therefore holds every view non-null,
 * and getRoot gives back the same view that was passed to bind.
 */
package games.my.cloud.feature_settings.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import games.my.cloud.feature_settings.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSettingsMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView checkerView;

  @NonNull
  public final ComposeView settingComposeView;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final AppCompatTextView settingText;

  private ItemSettingsMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckedTextView checkerView, @NonNull ComposeView settingComposeView,
      @NonNull ImageView settingIcon, @NonNull AppCompatTextView settingText) {
    this.rootView = rootView;
    this.checkerView = checkerView;
    this.settingComposeView = settingComposeView;
    this.settingIcon = settingIcon;
    this.settingText = settingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the returned root is the layout itself; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_settings_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the later lookups, the checker_view ID is written into id only when the view is
      // missing, which yields the same message as setting it first.
      AppCompatCheckedTextView checkerView = (AppCompatCheckedTextView) ViewBindings.findChildViewById(rootView, R.id.checker_view);
      if (checkerView == null) {
        id = R.id.checker_view;
        break missingId;
      }

      // From here on id is set before each lookup, so a break always leaves it pointing at the
      // view just searched for.
      id = R.id.setting_compose_view;
      ComposeView settingComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (settingComposeView == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      ImageView settingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.setting_text;
      AppCompatTextView settingText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      // All four lookups succeeded; the root is cast to ConstraintLayout, so a layout with a
      // different root type fails here with ClassCastException.
      return new ItemSettingsMainBinding((ConstraintLayout) rootView, checkerView,
          settingComposeView, settingIcon, settingText);
    }
    // Example: if setting_icon is absent, id still holds R.id.setting_icon, and the message ends
    // with the name getResourceName returns for that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
