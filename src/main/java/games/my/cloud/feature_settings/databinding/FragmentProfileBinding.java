/*
 * Holds direct references to the views of one inflated profile layout, so callers reach them
 * without repeated lookups. inflate builds the hierarchy, adds it to the parent itself when asked,
 * and then passes the root to bind. bind finds each child by id and stops at the first required
 * view that is missing, throwing with that view's resource name. The root must be the layout's
 * ConstraintLayout, because bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import games.my.cloud.feature_settings.R;

/**
 * Binding for R.layout.fragment_profile. Profile: avatar, nickname, the list of account fields and a back button that some layouts omit.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView avatar;
  /**
   * bind looks up this view without a null check, so callers must test it before use.
   */
  @Nullable
  public final ImageView navBack;
  @NonNull
  public final AppCompatTextView nickname;
  @NonNull
  public final RecyclerView settingList;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @Nullable ImageView navBack, @NonNull AppCompatTextView nickname, @NonNull RecyclerView settingList) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.navBack = navBack;
    this.nickname = nickname;
    this.settingList = settingList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root still gets layout params generated
    // from that parent, while adding it stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      // nav_back is not stored in id and not checked, so a layout without it binds with navBack
      // null instead of throwing.
      ImageView navBack = ViewBindings.findChildViewById(rootView, R.id.nav_back);
      id = R.id.nickname;
      AppCompatTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }
      id = R.id.setting_list;
      RecyclerView settingList = ViewBindings.findChildViewById(rootView, id);
      if (settingList == null) {
        break missingId;
      }
      // A root of any other view type fails this cast with ClassCastException.
      return new FragmentProfileBinding((ConstraintLayout) rootView, avatar, navBack, nickname, settingList);
    }
    // For example, if the nickname lookup fails, id is still R.id.nickname and the message ends
    // with a full name of the form package:id/nickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
