/*
 * Binds the library screen layout to typed view fields. inflate builds the layout without
 * attaching it, adds it to the parent when asked, and passes the root to bind, which looks up each
 * child by ID. Four views are required: app bar bottom, broadcast list, discount compose view and
 * games list. When one is missing, bind throws a NullPointerException naming its resource, while
 * the other views are stored even if null. The root must be a ConstraintLayout or the cast in bind
 * fails.
 */
package games.my.cloud.feature_library.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import games.my.cloud.R;

public final class FragmentLibraryBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * May be null, like every field except the root and the four required views; check before use.
     */
    public final ImageView actionProfile;
    public final ImageView actionSearch;
    /**
     * This, the broadcast list and the two compose views are the only required fields, so they are
     * never null in a built binding.
     */
    public final View appBarBottom;
    public final ImageView appLogo;
    public final RecyclerView broadcastList;
    public final ComposeView discountComposeView;
    public final ComposeView gamesList;
    public final AppCompatImageView login;
    public final AppCompatTextView navLibrary;
    public final AppCompatTextView navPlans;
    public final AppCompatTextView navPromocode;
    public final AppCompatTextView navSearch;
    public final ImageView notifications;
    public final ImageView quality;
    public final View tvAuthBg;
    public final CircularProgressIndicator tvAuthLoader;
    public final AppCompatTextView tvAuthMessage;
    public final AppCompatTextView userId;

    private FragmentLibraryBinding(ConstraintLayout rootView, ImageView actionProfile, ImageView actionSearch, View appBarBottom, ImageView appLogo, RecyclerView broadcastList, ComposeView discountComposeView, ComposeView gamesList, AppCompatImageView login, AppCompatTextView navLibrary, AppCompatTextView navPlans, AppCompatTextView navPromocode, AppCompatTextView navSearch, ImageView notifications, ImageView quality, View tvAuthBg, CircularProgressIndicator tvAuthLoader, AppCompatTextView tvAuthMessage, AppCompatTextView userId) {
        this.rootView = rootView;
        this.actionProfile = actionProfile;
        this.actionSearch = actionSearch;
        this.appBarBottom = appBarBottom;
        this.appLogo = appLogo;
        this.broadcastList = broadcastList;
        this.discountComposeView = discountComposeView;
        this.gamesList = gamesList;
        this.login = login;
        this.navLibrary = navLibrary;
        this.navPlans = navPlans;
        this.navPromocode = navPromocode;
        this.navSearch = navSearch;
        this.notifications = notifications;
        this.quality = quality;
        this.tvAuthBg = tvAuthBg;
        this.tvAuthLoader = tvAuthLoader;
        this.tvAuthMessage = tvAuthMessage;
        this.userId = userId;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the view passed to bind, which is the inflated layout's root.
        return this.rootView;
    }

    public static FragmentLibraryBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent, so the result is never attached; the caller adds getRoot to a
        // container.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentLibraryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attach false and adds the view by hand, so bind always gets the inflated
        // layout root rather than the parent. If attachToParent is true, viewGroup must not be
        // null or addView throws.
        View root = layoutInflater.inflate(R.layout.fragment_library, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentLibraryBinding bind(View view) {
        // Views looked up without a null check are optional in this layout.
        ImageView actionProfile = (ImageView) ViewBindings.findChildViewById(view, R.id.action_profile);
        ImageView actionSearch = (ImageView) ViewBindings.findChildViewById(view, R.id.action_search);
        // id always holds the last required ID checked, so the final throw names the view that was
        // missing.
        int id = R.id.app_bar_bottom;
        View appBarBottom = ViewBindings.findChildViewById(view, R.id.app_bar_bottom);
        // Optional lookups before this point cannot fail; this is the first check that can end in
        // the throw.
        if (appBarBottom != null) {
            ImageView appLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.app_logo);
            // Example: if app_bar_bottom exists but broadcast_list does not, id is now
            // R.id.broadcast_list and the message reports that name.
            id = R.id.broadcast_list;
            RecyclerView broadcastList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.broadcast_list);
            if (broadcastList != null) {
                id = R.id.discount_compose_view;
                ComposeView discountComposeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.discount_compose_view);
                if (discountComposeView != null) {
                    id = R.id.games_list;
                    ComposeView gamesList = (ComposeView) ViewBindings.findChildViewById(view, R.id.games_list);
                    if (gamesList != null) {
                        // From here every lookup is optional, so id is no longer updated.
                        AppCompatImageView login = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.login);
                        AppCompatTextView navLibrary = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.nav_library);
                        AppCompatTextView navPlans = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.nav_plans);
                        AppCompatTextView navPromocode = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.nav_promocode);
                        AppCompatTextView navSearch = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.nav_search);
                        ImageView notifications = (ImageView) ViewBindings.findChildViewById(view, R.id.notifications);
                        ImageView quality = (ImageView) ViewBindings.findChildViewById(view, R.id.quality);
                        View tvAuthBg = ViewBindings.findChildViewById(view, R.id.tv_auth_bg);
                        CircularProgressIndicator tvAuthLoader = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.tv_auth_loader);
                        AppCompatTextView tvAuthMessage = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_auth_message);
                        AppCompatTextView userId = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.user_id);
                        // The cast of view to ConstraintLayout throws ClassCastException if the
                        // layout root is another type.
                        return new FragmentLibraryBinding((ConstraintLayout) view, actionProfile, actionSearch, appBarBottom, appLogo, broadcastList, discountComposeView, gamesList, login, navLibrary, navPlans, navPromocode, navSearch, notifications, quality, tvAuthBg, tvAuthLoader, tvAuthMessage, userId);
                    }
                }
            }
        }
        // Reached only when a required view is null; getResourceName turns the stored ID into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
