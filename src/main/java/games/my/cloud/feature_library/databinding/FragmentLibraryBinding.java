package games.my.cloud.feature_library.databinding;

import util.HashUtils2;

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

/**
 * View binding for the library screen. Fields whose lookup is null-checked in bind are never null;
 * the others may be.
 */
public final class FragmentLibraryBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView actionProfile;
    public final ImageView actionSearch;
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
        return this.rootView;
    }

    public static FragmentLibraryBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the root gets no layout params from a container and is not attached to
        // anything.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentLibraryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attach false and adds the root by hand, so bind always receives the layout
        // root. A true attachToParent needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.fragment_library, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentLibraryBinding bind(View view) {
        // Views looked up without a null check are optional in this layout.
        ImageView actionProfile = (ImageView) HashUtils2.findChildViewById(R.id.action_profile, view);
        ImageView actionSearch = (ImageView) HashUtils2.findChildViewById(R.id.action_search, view);
        // id always holds the required view being checked, so the exception names the view that
        // was actually missing.
        int id = R.id.app_bar_bottom;
        View appBarBottom = HashUtils2.findChildViewById(R.id.app_bar_bottom, view);
        // Required views are appBarBottom, broadcastList, discountComposeView and gamesList. The
        // first one missing ends the checks and throws.
        if (appBarBottom != null) {
            ImageView appLogo = (ImageView) HashUtils2.findChildViewById(R.id.app_logo, view);
            id = R.id.broadcast_list;
            RecyclerView broadcastList = (RecyclerView) HashUtils2.findChildViewById(R.id.broadcast_list, view);
            if (broadcastList != null) {
                id = R.id.discount_compose_view;
                ComposeView discountComposeView = (ComposeView) HashUtils2.findChildViewById(R.id.discount_compose_view, view);
                if (discountComposeView != null) {
                    id = R.id.games_list;
                    ComposeView gamesList = (ComposeView) HashUtils2.findChildViewById(R.id.games_list, view);
                    if (gamesList != null) {
                        AppCompatImageView login = (AppCompatImageView) HashUtils2.findChildViewById(R.id.login, view);
                        AppCompatTextView navLibrary = (AppCompatTextView) HashUtils2.findChildViewById(R.id.nav_library, view);
                        AppCompatTextView navPlans = (AppCompatTextView) HashUtils2.findChildViewById(R.id.nav_plans, view);
                        AppCompatTextView navPromocode = (AppCompatTextView) HashUtils2.findChildViewById(R.id.nav_promocode, view);
                        AppCompatTextView navSearch = (AppCompatTextView) HashUtils2.findChildViewById(R.id.nav_search, view);
                        ImageView notifications = (ImageView) HashUtils2.findChildViewById(R.id.notifications, view);
                        ImageView quality = (ImageView) HashUtils2.findChildViewById(R.id.quality, view);
                        View tvAuthBg = HashUtils2.findChildViewById(R.id.tv_auth_bg, view);
                        CircularProgressIndicator tvAuthLoader = (CircularProgressIndicator) HashUtils2.findChildViewById(R.id.tv_auth_loader, view);
                        AppCompatTextView tvAuthMessage = (AppCompatTextView) HashUtils2.findChildViewById(R.id.tv_auth_message, view);
                        AppCompatTextView userId = (AppCompatTextView) HashUtils2.findChildViewById(R.id.user_id, view);
                        // The layout root must be a ConstraintLayout, or this cast throws.
                        return new FragmentLibraryBinding((ConstraintLayout) view, actionProfile, actionSearch, appBarBottom, appLogo, broadcastList, discountComposeView, gamesList, login, navLibrary, navPlans, navPromocode, navSearch, notifications, quality, tvAuthBg, tvAuthLoader, tvAuthMessage, userId);
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message carries that view's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
