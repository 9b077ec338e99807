/*
 * Collects the views of one inflated promo code layout into final fields, so callers reach each
 * one without a lookup. inflate builds the hierarchy, optionally attaches it to the parent, and
 * hands the root to bind. bind checks all nine children in a fixed order and throws on the first
 * one that is absent, so a successful binding has every field non-null. Unlike the profile
 * binding, the back button is required here. Two of the fields are ConstraintLayout Groups, which
 * change the visibility of the views they reference together.
 */
package games.my.cloud.feature_settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import games.my.cloud.feature_settings.R;

/**
 * Binding for R.layout.fragment_promocode. Promo code entry: the field in its input layout and the send button, and the group shown once a code is activated.
 */
public final class FragmentPromocodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final AppCompatTextView actionSend;
  @NonNull
  public final AppCompatTextView activatedDescription;
  @NonNull
  public final ImageView activatedImage;
  @NonNull
  public final AppCompatTextView activatedText;
  /**
   * Setting this Group's visibility applies it to every view the Group references in the layout.
   */
  @NonNull
  public final Group groupActivated;
  @NonNull
  public final Group groupType;
  /**
   * Required here: bind throws if the layout has no nav_back view.
   */
  @NonNull
  public final ImageView navBack;
  @NonNull
  public final TextInputEditText promocode;
  @NonNull
  public final TextInputLayout promocodeContainer;

  private FragmentPromocodeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView actionSend, @NonNull AppCompatTextView activatedDescription, @NonNull ImageView activatedImage, @NonNull AppCompatTextView activatedText, @NonNull Group groupActivated, @NonNull Group groupType, @NonNull ImageView navBack, @NonNull TextInputEditText promocode, @NonNull TextInputLayout promocodeContainer) {
    this.rootView = rootView;
    this.actionSend = actionSend;
    this.activatedDescription = activatedDescription;
    this.activatedImage = activatedImage;
    this.activatedText = activatedText;
    this.groupActivated = groupActivated;
    this.groupType = groupType;
    this.navBack = navBack;
    this.promocode = promocode;
    this.promocodeContainer = promocodeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the root gets the parent's layout params, and attachToParent
    // decides alone whether it is added; true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_promocode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromocodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first miss wins; for example, if both activated_image and
    // promocode are missing, the exception names activated_image.
    missingId: {
      // Each id is assigned before its lookup so that a break leaves the failing id in place for
      // the message below.
      id = R.id.action_send;
      AppCompatTextView actionSend = ViewBindings.findChildViewById(rootView, id);
      if (actionSend == null) {
        break missingId;
      }
      id = R.id.activated_description;
      AppCompatTextView activatedDescription = ViewBindings.findChildViewById(rootView, id);
      if (activatedDescription == null) {
        break missingId;
      }
      id = R.id.activated_image;
      ImageView activatedImage = ViewBindings.findChildViewById(rootView, id);
      if (activatedImage == null) {
        break missingId;
      }
      id = R.id.activated_text;
      AppCompatTextView activatedText = ViewBindings.findChildViewById(rootView, id);
      if (activatedText == null) {
        break missingId;
      }
      id = R.id.group_activated;
      Group groupActivated = ViewBindings.findChildViewById(rootView, id);
      if (groupActivated == null) {
        break missingId;
      }
      id = R.id.group_type;
      Group groupType = ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }
      id = R.id.nav_back;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }
      id = R.id.promocode;
      TextInputEditText promocode = ViewBindings.findChildViewById(rootView, id);
      if (promocode == null) {
        break missingId;
      }
      id = R.id.promocode_container;
      TextInputLayout promocodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (promocodeContainer == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentPromocodeBinding((ConstraintLayout) rootView, actionSend, activatedDescription, activatedImage, activatedText, groupActivated, groupType, navBack, promocode, promocodeContainer);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
